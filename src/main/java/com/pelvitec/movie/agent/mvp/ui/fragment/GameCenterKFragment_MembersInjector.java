/*
 * Dagger MembersInjector for GameCenterKFragment whose injectMembers does nothing, so injection
 * sets no field on the fragment.
 */
package com.pelvitec.movie.agent.mvp.ui.fragment;

import dagger.MembersInjector;

public final class GameCenterKFragment_MembersInjector implements MembersInjector<GameCenterKFragment> {
 public GameCenterKFragment_MembersInjector(){
 }

 @Override
 public void injectMembers(GameCenterKFragment instance){
 }

}
