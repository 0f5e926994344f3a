/*
 * Dagger MembersInjector for GameCenter2Fragment whose injectMembers does nothing, so injection
 * sets no field on the fragment.
 */
package com.pelvitec.movie.agent.mvp.ui.fragment;

import dagger.MembersInjector;

public final class GameCenter2Fragment_MembersInjector implements MembersInjector<GameCenter2Fragment> {
 public GameCenter2Fragment_MembersInjector(){
 }

 @Override
 public void injectMembers(GameCenter2Fragment instance){
 }

}
