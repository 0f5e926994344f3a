package com.pelvitec.movie.commonservice.user.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names): the feedback types, each
 * with its sub-types, and whether the feedback page shows the common questions.
 */
public class QaTypeInfo {

    private List<QaType> qaTypeList;
    private boolean showQuestion;

    public List<QaType> getQaTypeList() {
        return qaTypeList;
    }

    public void setQaTypeList(List<QaType> qaTypeList) {
        this.qaTypeList = qaTypeList;
    }

    public boolean isShowQuestion() {
        return showQuestion;
    }

    public void setShowQuestion(boolean showQuestion) {
        this.showQuestion = showQuestion;
    }

    public static class QaType {

        private int id;
        private String name;
        private List<QaCfTypeList> qaCfTypeList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<QaCfTypeList> getQaCfTypeList() {
            return qaCfTypeList;
        }

        public void setQaCfTypeList(List<QaCfTypeList> qaCfTypeList) {
            this.qaCfTypeList = qaCfTypeList;
        }
    }
}
