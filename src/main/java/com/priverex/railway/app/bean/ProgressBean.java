/*
 * Holds one set of progress totals with every value stored as a String. The getters and setters do
 * no conversion, so callers must parse numbers or percentages themselves, and unset fields read
 * null.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class ProgressBean extends BaseBean {
    /**
     * GrossOutput : 总产出值
     * CompletedOutputValue : 已完成产值
     * PercentCompleted : 已完成产值百分比
     * AreProject : 已完成管段
     * ProjectAll : 管段总计
     */

    private String GrossOutput;
    private String CompletedOutputValue;
    private String PercentCompleted;
    private String AreProject;
    private String ProjectAll;
    /**
     * targetAdvancePercentage starts lower-case unlike the fields around it, but its accessors are
     * still getTargetAdvancePercentage and setTargetAdvancePercentage.
     */
    private String targetAdvancePercentage;
    private String Day;
    private String SumDay;

    public String getGrossOutput() {
        return GrossOutput;
    }

    public void setGrossOutput(String GrossOutput) {
        this.GrossOutput = GrossOutput;
    }

    public String getCompletedOutputValue() {
        return CompletedOutputValue;
    }

    public void setCompletedOutputValue(String CompletedOutputValue) {
        this.CompletedOutputValue = CompletedOutputValue;
    }

    public String getPercentCompleted() {
        return PercentCompleted;
    }

    public void setPercentCompleted(String PercentCompleted) {
        this.PercentCompleted = PercentCompleted;
    }

    public String getAreProject() {
        return AreProject;
    }

    public void setAreProject(String AreProject) {
        this.AreProject = AreProject;
    }

    public String getProjectAll() {
        return ProjectAll;
    }

    public void setProjectAll(String ProjectAll) {
        this.ProjectAll = ProjectAll;
    }

    public String getTargetAdvancePercentage() {
        return targetAdvancePercentage;
    }

    public void setTargetAdvancePercentage(String targetAdvancePercentage) {
        this.targetAdvancePercentage = targetAdvancePercentage;
    }

    public String getDay() {
        return Day;
    }

    /**
     * The parameter is the lower-case day, so the bare Day names the field without needing this; a
     * parameter also called Day would make the line assign the parameter to itself.
     */
    public void setDay(String day) {
        Day = day;
    }

    public String getSumDay() {
        return SumDay;
    }

    /**
     * Same pattern as setDay: the lower-case parameter lets the bare SumDay refer to the field.
     */
    public void setSumDay(String sumDay) {
        SumDay = sumDay;
    }
}
