/*
 * Pages a fixed list of Fragments in a ViewPager, using each fragment's root view as the page
 * object. instantiateItem adds a fragment on first use, runs the transaction at once so its view
 * exists, and attaches that view. destroyItem only detaches the view and leaves the fragment
 * added.
 */
package com.lorretec.eweixin.portalUI.todo;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FragmentPageAdapter extends PagerAdapter{
	public List<Fragment> fragments ;
	private FragmentManager fragmentManager;
	private Activity activity;
	public  FragmentPageAdapter(List<Fragment> fragments, Activity activity,FragmentManager fragmentManager){
		this.fragments=fragments;
		this.activity=activity;
		this.fragmentManager=fragmentManager;
	}

	@Override
	public int getCount(){
		return fragments.size();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int pager){
		Fragment fragment=fragments.get(pager);
		if(!fragment.isAdded()){
			FragmentTransaction ft = fragmentManager.beginTransaction();
			// The fragment is added with no container id and tagged by class name;
			// executePendingTransactions runs onCreateView now, so getView is non-null below.
			ft.add(fragment, fragment.getClass().getSimpleName());
			ft.commit();
			fragmentManager.executePendingTransactions();
		}
		// A view that already has a parent is not added again.
		if(fragment.getView().getParent()==null){
			container.addView(fragment.getView());
		}
		return fragment.getView();
	}
	
	@Override
	public void destroyItem(View container, int pager, Object object){
		((ViewPager)container).removeView(fragments.get(pager).getView());
	}

	
	@Override
	public boolean isViewFromObject(View view, Object object){
		// Holds because instantiateItem returns the fragment's view itself.
		return view==object;
	}
}
