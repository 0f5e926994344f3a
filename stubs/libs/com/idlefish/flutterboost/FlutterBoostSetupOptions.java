// Stand-in for FlutterBoost (com.idlefish:flutter_boost, not served; the Flutter host is not rebuilt): the engine's start options.
package com.idlefish.flutterboost;

public class FlutterBoostSetupOptions {

    private final String[] shellArgs;

    private FlutterBoostSetupOptions(Builder builder) {
        this.shellArgs = builder.shellArgs;
    }

    public static FlutterBoostSetupOptions createDefault() {
        return new Builder().build();
    }

    public String[] shellArgs() {
        return shellArgs;
    }

    public static class Builder {
        private String[] shellArgs;

        public Builder shellArgs(String[] shellArgs) {
            this.shellArgs = shellArgs;
            return this;
        }

        public FlutterBoostSetupOptions build() {
            return new FlutterBoostSetupOptions(this);
        }
    }
}
