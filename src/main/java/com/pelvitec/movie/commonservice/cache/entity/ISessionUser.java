package com.pelvitec.movie.commonservice.cache.entity;

/**
 * The current user as the players see it.
 */
public interface ISessionUser {

    SessionUser getSessionUser();

    boolean isFreePlayPermissions();

    boolean isLogin();
}
