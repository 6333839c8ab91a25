/*
 * Base screen for activities that show shops and products. It answers product and shop actions
 * (open, share, copy link, show more) by starting another screen, the share chooser or the
 * clipboard, and records each action with analytics. Sort menu items map to ProductSortOrder
 * values passed to onSortOrderChanged, which subclasses override. setupSearchView wires a
 * SearchView to SearchCallbacks, and the fields searchEnabled, lastQuery and queryPending carry
 * state between menu preparation and the query listener. Subclasses must supply a screen name,
 * which is sent on each onStart.
 */
package com.syvorio;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ShareCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.byoutline.secretsauce.utils.ViewUtils;
import com.syvorio.allshops.ProductListener;
import com.syvorio.allshops.ShopListener;
import com.syvorio.analytics.AnalyticsHelper;
import com.syvorio.api.model.Product;
import com.syvorio.api.model.Shop;
import com.syvorio.product.ProductActivity;
import com.syvorio.shop.ProductSortOrder;
import com.syvorio.shop.ShopActivity;
import com.syvorio.shop.SortOrderListener;
import com.squareup.picasso.Picasso;

public abstract class BaseActivity extends com.byoutline.secretsauce.activities.BaseAppCompatActivity implements ProductListener, ShopListener
{
	/**
	 * Opens a mail chooser prefilled with the feedback subject and body. A null context is
	 * ignored, and if starting the activity throws ActivityNotFoundException the user gets a toast
	 * instead of a crash.
	 */
	public static void sendFeedbackEmail(Context context)
	{
		if ( context == null ) return;
		try
		{
			Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@shopapp.example", null));
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_sub));
			sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.email_msg));
			context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.email_write_with)));
		}
		catch ( ActivityNotFoundException e )
		{
			ViewUtils.showToast(R.string.missing_app_to_handle);
		}
	}

	/**
	 * Records the sort choice, tells the listener, and scrolls the list back to the top so the
	 * first items in the new order are visible. The listener and the list may each be null and are
	 * then skipped.
	 */
	public static void applySortOrder(ProductSortOrder sortOrder, SortOrderListener sortOrderListener, RecyclerView rv)
	{
		AnalyticsHelper.trackSortClick(sortOrder);
		if ( sortOrderListener != null )
		{
			sortOrderListener.onSortOrderSelected(sortOrder);
		}
		if ( rv != null )
		{
			rv.scrollToPosition(0);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The result stays true for the three sort items, marking the selection as handled; any
		// other item goes to the superclass.
		boolean result = true;
		switch ( item.getItemId() )
		{
			case R.id.sort_asc_price:
				onSortOrderChanged(ProductSortOrder.PRICE_ASC);
				break;
			case R.id.sort_desc_price:
				onSortOrderChanged(ProductSortOrder.PRICE_DESC);
				break;
			case R.id.sort_discount_percent:
				onSortOrderChanged(ProductSortOrder.DISCOUNT_PERCENTAGE);
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	/**
	 * Called when sort order changes. Default implementation does nothing. Override when needed.
	 * @param sortOrder new sort order
	 */
	public void onSortOrderChanged(ProductSortOrder sortOrder)
	{

	}

	protected void setupToolbar()
	{
		setToolbarAsActionBar(R.id.toolbar, R.id.toolbar_title_tv);
	}

	protected void onProgressVisibilityChanged(boolean visible)
	{

	}

	@Override
	public void onShareProduct(Product product)
	{
		shareProduct(product);
	}

	@Override
	public void onOpenProduct(Product product)
	{
		// A null product is ignored here, while shareProduct dereferences it.
		if ( product != null )
		{
			AnalyticsHelper.trackProductClick(product);
			ProductActivity.start(this, product);
		}
	}

	@Override
	public void onCopyProductLink(Product product)
	{
		if ( product != null )
		{
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			// The clip label is the product name and the copied text is the short URL.
			ClipData clip = ClipData.newPlainText(product.name, product.shortUrl);
			clipboard.setPrimaryClip(clip);
			ViewUtils.showToast(R.string.link_copied);
			AnalyticsHelper.trackProductCopied(product);
		}
	}

	@Override
	public void onShowMore(Shop shop)
	{
		if ( shop != null )
		{
			AnalyticsHelper.trackShopsClick(shop.name);
			ShopActivity.start(this, shop);
		}
	}

	/**
	 * Depending on title we display either app name logo or custom title.
	 */
	@Override
	public void setTitle(CharSequence title)
	{
		super.setTitle(title);
		// A null or empty title shows the logo; a title such as "Shoes" hides it.
		boolean showAppNameLogo = TextUtils.isEmpty(title);
		ViewUtils.setVisible(findViewById(R.id.appNameLogoIv), showAppNameLogo);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Sent on every start, so coming back to the screen counts as another screen view.
		AnalyticsHelper.sendScreen(getScreenName());
	}

	public abstract String getScreenName();

	public void shareProduct(Product product)
	{
		// product must be non-null; its fields are read without a check, and onShareProduct
		// passes the product through unchecked.
		AnalyticsHelper.trackProductShare(product);
		ShareCompat.IntentBuilder.from(this)
				.setText(product.shortUrl)
				.setType("text/plain")
				.setSubject(product.name)
				.setChooserTitle(R.string.share_using)
				.startChooser();
	}

	public void showImagePreview(String imageUrl)
	{
// custom dialog
		final AppCompatDialog dialog = new AppCompatDialog(this, R.style.cover_preview_dialog_style);
		dialog.setCancelable(true);
		// 设置布局文件
		dialog.setContentView(R.layout.image_preview_layout);
		// The lookup only finds the view after setContentView above; before that it would return
		// null.
		final ImageView image = dialog.findViewById(R.id.iv_preview_image);
		// Picasso loads in the background, so the dialog appears at once and the image fills in
		// when ready. It uses the singleton configured at startup.
		Picasso.with(this).load(imageUrl).into(image);
		dialog.show();
	}

	public void setMenuItemVisible(Menu menu, int itemId, boolean visible)
	{
		if ( menu == null )
		{
			return;
		}
		MenuItem item = menu.findItem(itemId);
		if ( item == null )
		{
			return;
		}
		// The item is only touched when its visibility actually differs from the requested one.
		if(item.isVisible() != visible)
		{
			item.setVisible(visible);
		}
	}

	/**
	 * Setup SearchView.
	 */
	public SearchView setupSearchView(Menu menu, final SearchCallbacks callbacks)
	{
		// The menu must contain the search item with a SearchView action view; otherwise this
		// throws a NullPointerException.
		MenuItem searchItem = menu.findItem(R.id.action_search);
		SearchView searchView = (SearchView) searchItem.getActionView();
		searchView.setIconified(true);
		searchView.setQueryHint(getString(R.string.menu_search_hint));
		// Both listener methods return true so the expand or collapse goes ahead, and each one
		// reports the new state to the callbacks.
		MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener()
		{
			@Override
			public boolean onMenuItemActionExpand(MenuItem item)
			{
				callbacks.setSearchExpanded(true);
				return true;
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem item)
			{
				callbacks.setSearchExpanded(false);
				return true;
			}
		});
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
		{
			@Override
			public boolean onQueryTextSubmit(String query)
			{
				// A submit records the query with the current result count and hides the keyboard.
				// It does not forward the query, because text changes already do that.
				AnalyticsHelper.trackProductSearch(query, callbacks.getSearchResultsCount());
				hideKeyboard();
				return true;
			}

			@Override
			public boolean onQueryTextChange(String query)
			{
				// The first text change after setup is not passed on to the callbacks.
				if ( TextUtils.isEmpty(query) && !TextUtils.isEmpty(lastQuery) )
				{
					// Clearing the text after a non-empty query records that query as a finished
					// search. For example, typing "shoe" and then clearing the field reports
					// "shoe".
					AnalyticsHelper.trackProductSearch(lastQuery, callbacks.getSearchResultsCount());
				}
				if ( !queryPending )
				{
					callbacks.onSearchQueryChanged(query);
				}
				// queryPending is never set back to true, so only the first change in the
				// activity's lifetime is held back, even if setupSearchView runs again.
				queryPending = false;
				lastQuery = query;
				return true;
			}
		});
		return searchView;
	}

	/**
	 * Shows or hides the search action. The menu is prepared again with the new value.
	 */
	public void setSearchEnabled(boolean enabled)
	{
		searchEnabled = enabled;
		// Invalidating the menu makes onPrepareOptionsMenu run again, and that is where
		// searchEnabled is read.
		invalidateOptionsMenu();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		setMenuItemVisible(menu, R.id.action_search, searchEnabled);
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Starts true, so search is shown until a subclass disables it.
	 */
	private boolean searchEnabled = true;
	private String lastQuery;
	private boolean queryPending = true;

	/**
	 * Implemented by the screen that owns the search results. setupSearchView calls it on expand
	 * and collapse, on query changes, and to get the result count sent with analytics.
	 */
	public static interface SearchCallbacks
	{
		public void setSearchExpanded(boolean isSearchOpened);

		public int getSearchResultsCount();

		public void onSearchQueryChanged(String query);

	}
}
