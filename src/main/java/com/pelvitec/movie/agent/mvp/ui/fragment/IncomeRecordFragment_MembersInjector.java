/*
 * Dagger MembersInjector for IncomeRecordFragment whose injectMembers does nothing, so injection
 * sets no field on the fragment.
 */
package com.pelvitec.movie.agent.mvp.ui.fragment;

import dagger.MembersInjector;

public final class IncomeRecordFragment_MembersInjector implements MembersInjector<IncomeRecordFragment> {
 public IncomeRecordFragment_MembersInjector(){
 }

 @Override
 public void injectMembers(IncomeRecordFragment instance){
 }

}
