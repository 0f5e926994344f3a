/*
 * Dagger MembersInjector for GameCenter3Fragment whose injectMembers does nothing, so injection
 * sets no field on the fragment.
 */
package com.pelvitec.movie.agent.mvp.ui.fragment;

import dagger.MembersInjector;

public final class GameCenter3Fragment_MembersInjector implements MembersInjector<GameCenter3Fragment> {
 public GameCenter3Fragment_MembersInjector(){
 }

 @Override
 public void injectMembers(GameCenter3Fragment instance){
 }

}
