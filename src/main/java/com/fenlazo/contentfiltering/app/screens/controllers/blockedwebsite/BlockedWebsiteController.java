/*
 * Shows the blocked-website screen. A caller stores the URL through setBlockedWebsiteUrl before
 * the view attaches. On attach the controller puts that URL into the formatted message text and
 * records the block through BlockEvents. The title is a fixed string resource.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.blockedwebsite;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.analytics.BlockEvents;
import com.fenlazo.contentfiltering.app.screens.base.BaseController;
import com.fenlazo.contentfiltering.app.screens.base.EmptyPresenterImpl;

import javax.inject.Inject;

public class BlockedWebsiteController
        extends BaseController<BlockedWebsiteContract.View, EmptyPresenterImpl<BlockedWebsiteContract.View>>
        implements BlockedWebsiteContract.View {

    @BindView(R.id.message)
    protected TextView message;

    @Inject
    BlockEvents blockEvents;

    private String url;

    @Inject
    public BlockedWebsiteController() {
    }

    @Override
    public void setBlockedWebsiteUrl(String url) {
        this.url = url;
    }

    @Override
    public android.view.View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.website_blocked, container, false);
    }

    @Override
    public void onAttach(android.view.View view) {
        super.onAttach(view);
        setTitle();
        // message is filled only by the view binding, so the text is set only while it holds a
        // view.
        if (message != null) {
            message.setText(getString(R.string.website_blocked_message, url));
        }

        // The analytics event is sent only once a URL has been set. The message is formatted
        // whether or not a URL was set.
        if (url != null) {
            blockEvents.webPageBlocked(url);
        }
    }

    @Override
    public EmptyPresenterImpl<BlockedWebsiteContract.View> createPresenter() {
        return new EmptyPresenterImpl<>();
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.website_blocked_title);
    }
}
