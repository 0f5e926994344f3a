package com.pelvitec.movie.user.mvp.model;

import dagger.MembersInjector;

/**
 * Empty because PromotionVipModel declares no injectable fields.
 */
@SuppressWarnings("ALL")
public final class PromotionVipModel_MembersInjector implements MembersInjector<PromotionVipModel> {
}
