/*
 * Shows one drawable as a fragment page: newInstance stores the resource id in the arguments, and
 * onCreateView reads it back onto the inflated ImageView.
 */
package com.zaldenix.rent.biz.splash.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.zaldenix.rent.R;

public class ImageViewFragment extends Fragment {

    public static ImageViewFragment newInstance(int drawableResId) {
        final ImageViewFragment imageViewFragment = new ImageViewFragment();
        final Bundle bundle = new Bundle();
        // The key "total" must match the one read in onCreateView.
        bundle.putInt("total", drawableResId);
        imageViewFragment.setArguments(bundle);
        return imageViewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be an ImageView. With a null parent, the container's layout params
        // are not applied.
        final ImageView imageView = (ImageView) inflater.inflate(R.layout.fragment_image, null);
        final Bundle arguments = getArguments();
        // A fragment created without newInstance has no arguments, so it shows whatever the layout
        // defines.
        if (arguments != null) {
            int drawableResId = arguments.getInt("total");
            imageView.setImageResource(drawableResId);
        }
        return imageView;
    }
}
