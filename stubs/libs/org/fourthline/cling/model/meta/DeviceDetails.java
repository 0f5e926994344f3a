// Stand-in for the Cling UPnP stack (org.fourthline.cling, not served): what a device tells of itself.
package org.fourthline.cling.model.meta;

import java.net.URL;

public class DeviceDetails {

    private final URL baseURL;
    private final String friendlyName;
    private final String modelName;

    public DeviceDetails(URL baseURL, String friendlyName, String modelName) {
        this.baseURL = baseURL;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
    }

    public URL getBaseURL() {
        return baseURL;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }
}
