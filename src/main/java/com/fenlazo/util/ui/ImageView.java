package com.fenlazo.util.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * An image view that remembers the resources passed to {@link #setImageResource(int)}
 * and {@link #setBackgroundResource(int)}, releases them while its window is hidden
 * and reloads them when the window becomes visible again.
 * 
 */
public class ImageView extends android.widget.ImageView {
	private boolean imageResourceSet = false;
	private int resourceId;
	private int backgroundResource;
	private boolean backgroundResourceSet = false;
	
	public ImageView(Context context) {
		super(context);
	}

	public ImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setBackgroundResource(int resid) {
		super.setBackgroundResource(resid);
		backgroundResource = resid;
		backgroundResourceSet = true;
	}
	
	@Override
	public void setImageResource(int resid) {
		super.setImageResource(resid);
		// Kept so the image can be reloaded by id when the window is shown again.
		this.resourceId = resid;
		imageResourceSet = true;
	}
	
	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// A drawable or bitmap set directly replaces the remembered resource.
		imageResourceSet = false;
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		// Drawables set in any other way are left alone.
		if (imageResourceSet || backgroundResourceSet) {
			switch (visibility) {
			case View.VISIBLE:
				// Reload from the remembered ids. The flags stay set.
				if (imageResourceSet) super.setImageResource(resourceId);
				if (backgroundResourceSet) super.setBackgroundResource(backgroundResource);
				break;
				
			// release the loaded drawables while hidden
			case View.GONE:
			case View.INVISIBLE:
				// The flags are not cleared here, so the next VISIBLE reloads the drawables.
				if (imageResourceSet)
					super.setImageDrawable(null);
				
				if (backgroundResourceSet)
					ViewUtil.clearBackground(this);
					
				break;
			}
		}
		
		// The base class is told only after the drawables have been swapped.
		super.onWindowVisibilityChanged(visibility);
	}
}
