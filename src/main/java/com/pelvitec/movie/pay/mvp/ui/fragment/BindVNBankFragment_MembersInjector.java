package com.pelvitec.movie.pay.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector type for BindVNBankFragment; no members declared here.
 */
public final class BindVNBankFragment_MembersInjector implements MembersInjector<BindVNBankFragment> {

}
