/*
 * Full-screen viewer for one photo passed through intent extras. A local URI under "contentdir"
 * takes priority; otherwise the remote "content_image_url" is loaded through ImageManager. Tapping
 * the image closes the screen, and onDestroy releases the TouchImageView.
 */
package zct.hsgd.wincrm.frame.ecommerce.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.widget.TouchImageView;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.wincrm.R;

public class ShowBigPhotoFragment extends WinResBaseFragment
{
    private TouchImageView mImageView;
    private String mPhotoLocalUrl;
    private String mPhotoUrl;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mActivity.setSwipeBackEdge(0);
        // Extras are read in onCreate so they are set before onCreateView chooses which source to
        // show.
        mPhotoLocalUrl = getIntent().getStringExtra("contentdir");
        mPhotoUrl = getIntent().getStringExtra("content_image_url");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setContentView(R.layout.crm_wgt_big_photo);
    
        mImageView = (TouchImageView)findViewById(R.id.image);
        // If both strings are empty, the view is left without an image.
        if (!TextUtils.isEmpty(mPhotoLocalUrl))
        {
            mImageView.setImageURI(Uri.parse(mPhotoLocalUrl));
        }
        else if (!TextUtils.isEmpty(mPhotoUrl))
        {
            ImageManager.getInstance().displayImage(mPhotoUrl, mImageView);
        }
        mImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    
    @Override
    public void onDestroy()
    {
    	// Lets the TouchImageView release its own resources before the base fragment tears down.
    	mImageView.destroy();
        super.onDestroy();
    }
    
}
