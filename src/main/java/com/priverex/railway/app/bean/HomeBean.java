/*
 * Holds the figures for a home summary screen as plain strings. It covers overall output and
 * progress values, planned begin and end dates, and headcounts. It also holds four lists of nested
 * row types: per-section output, per-section headcount, named progress items and information
 * entries. Every field has a getter and setter that store and return values unchanged, with no
 * parsing, validation or defaults, so any field or list never set reads null. The nested classes
 * are static, so their rows can be built without an outer HomeBean instance.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

import java.util.List;

/**
 * The sample block below shows unit text such as 千米, 米 and % attached to values, so these strings
 * are display text rather than numbers and must have any unit stripped before parsing.
 */
public class HomeBean extends BaseBean {

    /**
     * PassRate :
     * Day :
     * SumDay :
     * AreProject :
     * ProjectAll :
     * GrossOutput :
     * CompletedOutputValue :
     * PercentCompleted :
     * targetAdvance : 0千米
     * targetAdvanceOk :
     * targetAdvancePercentage :
     * Planbegindate :
     * Planenddate :
     * HeadcountOnJob :
     * Headcount :
     * OutPut : [{"GrossOutput": "千米", "CompletedOutputValue": "千米", "PercentCompleted": "%", "AreProject": "千米", "ProjectAll": "米"}]
     * PeopleNumber : [{"HeadcountOnJob": "", "Headcount": "", "PassRate": ""}]
     */

    private String PassRate;
    private String Day;
    private String SumDay;
    private String AreProject;
    private String ProjectAll;
    /**
     * GrossOutput, CompletedOutputValue and PercentCompleted are three independent strings;
     * nothing here recomputes the percentage from the other two, so they can disagree if set
     * separately.
     */
    private String GrossOutput;//累计计划产值
    private String CompletedOutputValue;//累计完成产值
    private String PercentCompleted;//产值完成百分比(累计完成产值占累计计划产值比例)
    /**
     * The sample value 0千米 carries its unit inside the string, so a plain numeric parse of
     * targetAdvance fails unless the suffix is removed first.
     */
    private String targetAdvance;//项目总进度
    private String targetAdvanceOk;//累计计划出土(出渣)量
    private String targetAdvancePercentage;//累计完成出土（出渣）量占累计计划出土（出渣）量
    /**
     * Planned begin and end dates are kept as raw text with no format enforced, so nothing here
     * checks that the begin date precedes the end date.
     */
    private String Planbegindate;
    private String Planenddate;
    /**
     * HeadcountOnJob, Headcount and PassRate also exist inside PeopleNumberBean; the top-level
     * values and the per-row values are separate fields, and setting one never updates the other.
     */
    private String HeadcountOnJob;
    private String Headcount;
    /**
     * The four lists are stored by reference: a setter keeps the caller's list and a getter hands
     * back that same list, so changes made through either side show up in this bean.
     */
    private List<OutPutBean> OutPut;
    private List<PeopleNumberBean> PeopleNumber;
    /**
     * Progress and Information are absent from the sample block above but are set and read exactly
     * like the other lists.
     */
    private List<ProgressBean> Progress;
    private List<InformationBean> Information;

    public List<InformationBean> getInformation() {
        return Information;
    }

    /**
     * The parameter's lowercase first letter differs from the field, so the bare assignment
     * reaches the field; renaming the parameter to Information would make it a self-assignment
     * that leaves the field null.
     */
    public void setInformation(List<InformationBean> information) {
        Information = information;
    }

    public String getPassRate() {
        return PassRate;
    }

    /**
     * Here parameter and field share one name, so this. is what makes the assignment reach the
     * field rather than the parameter.
     */
    public void setPassRate(String PassRate) {
        this.PassRate = PassRate;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String Day) {
        this.Day = Day;
    }

    public String getSumDay() {
        return SumDay;
    }

    public void setSumDay(String SumDay) {
        this.SumDay = SumDay;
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

    public String getTargetAdvance() {
        return targetAdvance;
    }

    public void setTargetAdvance(String targetAdvance) {
        this.targetAdvance = targetAdvance;
    }

    public String getTargetAdvanceOk() {
        return targetAdvanceOk;
    }

    public void setTargetAdvanceOk(String targetAdvanceOk) {
        this.targetAdvanceOk = targetAdvanceOk;
    }

    public String getTargetAdvancePercentage() {
        return targetAdvancePercentage;
    }

    public void setTargetAdvancePercentage(String targetAdvancePercentage) {
        this.targetAdvancePercentage = targetAdvancePercentage;
    }

    public String getPlanbegindate() {
        return Planbegindate;
    }

    public void setPlanbegindate(String Planbegindate) {
        this.Planbegindate = Planbegindate;
    }

    public String getPlanenddate() {
        return Planenddate;
    }

    public void setPlanenddate(String Planenddate) {
        this.Planenddate = Planenddate;
    }

    public String getHeadcountOnJob() {
        return HeadcountOnJob;
    }

    public void setHeadcountOnJob(String HeadcountOnJob) {
        this.HeadcountOnJob = HeadcountOnJob;
    }

    public String getHeadcount() {
        return Headcount;
    }

    public void setHeadcount(String Headcount) {
        this.Headcount = Headcount;
    }

    public List<OutPutBean> getOutPut() {
        return OutPut;
    }

    public void setOutPut(List<OutPutBean> OutPut) {
        this.OutPut = OutPut;
    }

    public List<PeopleNumberBean> getPeopleNumber() {
        return PeopleNumber;
    }

    public List<ProgressBean> getProgress() {
        return Progress;
    }

    /**
     * Same case-difference assignment as setInformation; the lowercase parameter name is what lets
     * it work without this.
     */
    public void setProgress(List<ProgressBean> progress) {
        Progress = progress;
    }

    public void setPeopleNumber(List<PeopleNumberBean> PeopleNumber) {
        this.PeopleNumber = PeopleNumber;
    }

    /**
     * One per-section output row: the same five value names as the top level, with the unit each
     * carries shown in the sample, plus a section string that the sample does not list.
     */
    public static class OutPutBean {
        /**
         * GrossOutput : 千米
         * CompletedOutputValue : 千米
         * PercentCompleted : %
         * AreProject : 千米
         * ProjectAll : 米
         */

        private String GrossOutput;
        private String CompletedOutputValue;
        private String PercentCompleted;
        private String AreProject;
        private String ProjectAll;

        private String section;

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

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
    }

    /**
     * One progress row of five strings; Percent is stored as given and is not derived from Gross
     * and Accomplish here.
     */
    public static class ProgressBean {
        /**
         * "Name": "",
         * "Percent": "",
         * "Gross": "",
         * "Accomplish": "",
         * "Established": ""
         */

        private String Name;
        private String Percent;
        private String Gross;
        private String Accomplish;
        private String Established;

        public String getPercent() {
            return Percent;
        }

        public void setPercent(String Percent) {
            this.Percent = Percent;
        }

        public String getName() {
            return Name;
        }

        /**
         * The bare assignment relies on the parameter's lowercase name differing from the field,
         * as in the other ProgressBean setters.
         */
        public void setName(String name) {
            Name = name;
        }

        public String getGross() {
            return Gross;
        }

        public void setGross(String gross) {
            Gross = gross;
        }

        public String getAccomplish() {
            return Accomplish;
        }

        public void setAccomplish(String accomplish) {
            Accomplish = accomplish;
        }

        public String getEstablished() {
            return Established;
        }

        public void setEstablished(String established) {
            Established = established;
        }
    }

    /**
     * One headcount row repeating the top-level HeadcountOnJob, Headcount and PassRate per
     * section; section is declared ahead of the other fields, which has no effect on access.
     */
    public static class PeopleNumberBean {
        /**
         * HeadcountOnJob :
         * Headcount :
         * PassRate :
         */
        private String section;

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        private String HeadcountOnJob;
        private String Headcount;
        private String PassRate;

        public String getHeadcountOnJob() {
            return HeadcountOnJob;
        }

        public void setHeadcountOnJob(String HeadcountOnJob) {
            this.HeadcountOnJob = HeadcountOnJob;
        }

        public String getHeadcount() {
            return Headcount;
        }

        public void setHeadcount(String Headcount) {
            this.Headcount = Headcount;
        }

        public String getPassRate() {
            return PassRate;
        }

        public void setPassRate(String PassRate) {
            this.PassRate = PassRate;
        }
    }

    /**
     * One information entry of three strings; times is kept as text and is not parsed into a date
     * or number.
     */
    public static class InformationBean{

        private String id;
        private String narrate;
        private String times;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNarrate() {
            return narrate;
        }

        public void setNarrate(String narrate) {
            this.narrate = narrate;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }
    }
}
