/*
 * One page of inspection result records, read from a response. It holds a last-page flag and a
 * list of records. Each record carries a task name, an area, status codes, the recorded longitude
 * and latitude, and a creation time. The class has getters only, so nothing here sets the fields.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

import java.util.List;

/**
 * 巡检结果记录（分页）
 */
public class AiCheckHistoryBean extends BaseBean {

    private boolean isLastPage;
    private List<ListBean> list;

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Every value in a record is a string, including the coordinates and the status codes, so
     * callers must parse them before comparing or calculating.
     */
    public static class ListBean extends BaseBean {

        private String id;//巡检结果ID
        private String taskName;
        private String bid;
        private String workArea;
        private String isdimension;//巡检状态，见 Constants.AiCheckStatus
        private String inspectionRes;//1 正常 2 异常
        private String longitude;
        private String dimension;//纬度
        private String createTime;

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

        public String getIsdimension() {
            return isdimension;
        }

        public String getInspectionRes() {
            return inspectionRes;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getDimension() {
            return dimension;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
