package com.pelvitec.movie.commonservice.cache.service;

/**
 * Told when the storage permission is granted.
 */
public interface PermissionCheckInterface {

    void permissionSuccess();
}
