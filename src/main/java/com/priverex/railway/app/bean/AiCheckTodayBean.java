/*
 * One page of today's inspection tasks: a last-page flag and task rows with name, area, frequency
 * and two further string fields, whose meaning is given by their inline notes. The fields can be
 * read only through getters.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

import java.util.List;

/**
 * 今日巡检任务（分页）
 */
public class AiCheckTodayBean extends BaseBean {

    private boolean isLastPage;
    private List<ListBean> list;

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Row values stay as strings; counts and status are not parsed into numbers here.
     */
    public static class ListBean extends BaseBean {

        private String id;
        private String taskName;
        private String bid;
        private String workArea;
        private String frequency;
        private String program;//巡检次数
        private String taskStartTime;//任务状态：已完成/进行中

        public String getId() {
            return id;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getBid() {
            return bid;
        }

        public String getWorkArea() {
            return workArea;
        }

        public String getFrequency() {
            return frequency;
        }

        public String getProgram() {
            return program;
        }

        public String getTaskStartTime() {
            return taskStartTime;
        }
    }
}
