package com.pelvitec.movie.net.app;

import java.util.HashSet;

class NetConfig$1 extends HashSet<String> {
}
