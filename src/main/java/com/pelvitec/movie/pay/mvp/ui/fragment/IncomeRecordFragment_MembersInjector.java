package com.pelvitec.movie.pay.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector type for IncomeRecordFragment; no members declared here.
 */
public final class IncomeRecordFragment_MembersInjector implements MembersInjector<IncomeRecordFragment> {

}
