/*
 * Builds a list screen: add pushes a new instance onto the activity, createData supplies the rows
 * from ListConstant.getListGycq, and initView keeps the base setup before setting the title.
 */
package com.zaldenix.rent.biz.gycq;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.RecyclerViewFragment;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.ItemFunction;

import java.util.List;

public class GycqFragment extends RecyclerViewFragment
{

	public static void add(BaseActivity activity)
	{
		GycqFragment fragment = new GycqFragment();
		activity.addFragment(fragment);
	}
	@Override
	protected List<ItemFunction> createData()
	{
		return ListConstant.getListGycq();
	}

	@Override
	public void initView()
	{
		// The base setup runs first so the title is applied on top of it.
		super.initView();
		setTitle(R.string.fun_tenant_gycq);

	}


	@Override
	protected void performItemClickListener(ItemFunction item)
	{
		int titleId = item.getFunTitleId();
		switch (titleId)
		{
		}
	}
}
