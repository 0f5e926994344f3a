package com.pelvitec.movie.commonservice.uploadfile.service;

import java.util.List;

/**
 * The media the user picked.
 */
public interface CallbackSelectMedia {

    void selectMedia(List<?> result);
}
