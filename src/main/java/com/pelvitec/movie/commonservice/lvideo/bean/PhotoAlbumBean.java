package com.pelvitec.movie.commonservice.lvideo.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PhotoAlbumBean {

    private PhotoAlbumBean.MapBean map;

    public PhotoAlbumBean.MapBean getMap() {
        return map;
    }

    public void setMap(PhotoAlbumBean.MapBean map) {
        this.map = map;
    }

    /** The clips joined to a downloaded video: a head before long videos, a tail after short ones. */
    public static class MapBean {
        private ClipBean head;
        private ClipBean tail;

        public ClipBean getHead() {
            return head;
        }

        public void setHead(ClipBean head) {
            this.head = head;
        }

        public ClipBean getTail() {
            return tail;
        }

        public void setTail(ClipBean tail) {
            this.tail = tail;
        }
    }

    /** A clip in its landscape and portrait forms. */
    public static class ClipBean {
        private VodBean horizontalVod;
        private VodBean verticalVod;

        public VodBean getHorizontalVod() {
            return horizontalVod;
        }

        public void setHorizontalVod(VodBean horizontalVod) {
            this.horizontalVod = horizontalVod;
        }

        public VodBean getVerticalVod() {
            return verticalVod;
        }

        public void setVerticalVod(VodBean verticalVod) {
            this.verticalVod = verticalVod;
        }
    }

    /** Where a clip is: its file name (url) and its full address (hostUrl). */
    public static class VodBean {
        private String url;
        private String hostUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getHostUrl() {
            return hostUrl;
        }

        public void setHostUrl(String hostUrl) {
            this.hostUrl = hostUrl;
        }
    }
}
