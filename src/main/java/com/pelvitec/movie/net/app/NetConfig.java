/*
 * Declares a named HashSet of Strings nested in an interface.
 */
package com.pelvitec.movie.net.app;

import java.util.HashSet;

public interface NetConfig {

    class StringSet extends HashSet<String> {
    }
}
