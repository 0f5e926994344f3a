package com.pelvitec.movie.home.mvp.presenter
