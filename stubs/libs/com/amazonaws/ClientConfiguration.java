// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served): the connection settings of the client.
package com.amazonaws;

public class ClientConfiguration {

    private Protocol protocol = Protocol.HTTPS;
    private int connectionTimeout = 15000;
    private int socketTimeout = 15000;

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }
}
