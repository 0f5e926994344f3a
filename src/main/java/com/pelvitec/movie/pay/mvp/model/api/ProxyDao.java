/*
 * Extends BaseDao through a protected constructor that passes null to it.
 */
package com.pelvitec.movie.pay.mvp.model.api;

import com.pelvitec.movie.common.model.BaseDao;

public class ProxyDao extends BaseDao {
    protected ProxyDao() {
        super(null);
    }
}
