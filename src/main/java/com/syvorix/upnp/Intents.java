/*
 * Declares a nested Builder class; neither type has any members.
 */
package com.syvorix.upnp;

public class Intents {

    public static class Builder {

    }
}
