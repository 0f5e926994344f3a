// Stand-in for the Cling UPnP stack (org.fourthline.cling, not served): a device on the network with its services.
package org.fourthline.cling.model.meta;

/**
 * Plain strings stand where Cling uses UDN, DeviceType and ServiceType objects, and a device here
 * has no embedded devices.
 */
public class Device {

    private final String udn;
    private final String type;
    private final DeviceDetails details;
    private final Service[] services;

    public Device(String udn, String type, DeviceDetails details, Service... services) {
        this.udn = udn;
        this.type = type;
        this.details = details;
        this.services = services;
    }

    public String getUdn() {
        return udn;
    }

    public String getType() {
        return type;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    public String getDisplayString() {
        return details.getFriendlyName() + (details.getModelName() != null ? " " + details.getModelName() : "");
    }

    public Service findService(String serviceType) {
        for (Service service : services) {
            if (service.getServiceType().equals(serviceType)) {
                return service;
            }
        }
        return null;
    }
}
