package com.pelvitec.movie.commonservice.user.bean;

/**
 * The agent site's unread count, as it sends it (not the app's BaseRep): resultCode 200 is success.
 */
public class RedCountp {

    private int resultCode;
    private Data data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private int messageCount;

        public int getMessageCount() {
            return messageCount;
        }

        public void setMessageCount(int messageCount) {
            this.messageCount = messageCount;
        }
    }
}
