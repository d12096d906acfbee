/*
 * Runs one open PDF for the viewer activity. The intent data, or an explicit afterCreate, sets the
 * file path and loads its book settings. startDecoding then opens the file on a worker thread and
 * swaps in a new decode service and model. Back on the UI thread it either reports a failure to
 * the activity's MuPDF listener or restores the saved zoom, page and offsets. As the ZoomModel
 * listener it rescrolls the view around its centre on every zoom, and book settings are stored on
 * pause and on stop.
 */
package com.almetix.iapppdf.ui.viewer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.almetix.iapppdf.common.settings.SettingsManager;
import com.almetix.iapppdf.common.settings.books.BookSettings;
import com.almetix.iapppdf.core.AbstractViewController;
import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.core.Page;
import com.almetix.iapppdf.core.codec.CodecPage;
import com.almetix.iapppdf.core.codec.CodecPageInfo;
import com.almetix.iapppdf.core.codec.OutlineLink;
import com.almetix.iapppdf.core.models.DocumentModel;
import com.almetix.iapppdf.core.models.ZoomModel;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfContext;
import com.almetix.iapppdf.droids.mupdf.codec.MuPdfPage;
import com.almetix.iapppdf.emdev.ui.AbstractActionActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Controller of the PDF viewer activity: opens the document of the activity's intent (or of a
 * later {@link #afterCreate(IAppPDFActivity, Uri)}), owns the decode service, the page model,
 * the zoom and the book settings, and answers page jumps, outline and search requests.
 */
public class ViewerActivityController implements IActivityController, AbstractActionActivity.ActivityController,
        SettingsManager.BookRotationListener, ZoomModel.ZoomListener {

    private static final String TAG = "ViewerActivityController";

    private final IAppPDFActivity activity;
    /**
     * The decode service and model are replaced together by startDecoding once a file opens.
     */
    private DecodeServiceBase decodeService;
    private DocumentModel documentModel;
    private final ZoomModel zoomModel = new ZoomModel();
    private final AbstractViewController documentController;
    /**
     * This is null until afterCreate runs; showDocument then falls back to zoom 1, page 0 and zero
     * offsets.
     */
    private BookSettings bookSettings;
    /**
     * A null path means there is nothing to open: startDecoding returns early and onPostCreate may
     * still take the document from the intent.
     */
    private String fileName;
    /**
     * Height of search marks in pixels, where 0 means a mark keeps the height of its match; GLView
     * reads it while drawing.
     */
    private int highlightHeight;

    /**
     * A decode service and model exist from construction, so the getters return objects before any
     * file opens. Registering as zoom listener routes every committed zoom to zoomChanged.
     */
    public ViewerActivityController(final IAppPDFActivity activity) {
        this.activity = activity;
        this.decodeService = new DecodeServiceBase(new MuPdfContext());
        this.documentModel = new DocumentModel(decodeService);
        this.documentController = new AbstractViewController(this);
        zoomModel.setListener(this);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    public DecodeServiceBase getDecodeService() {
        return decodeService;
    }

    public DocumentModel getDocumentModel() {
        return documentModel;
    }

    public BookSettings getBookSettings() {
        return bookSettings;
    }

    public ZoomModel getZoomModel() {
        return zoomModel;
    }

    public AbstractViewController getDocumentController() {
        return documentController;
    }

    public IView getView() {
        return activity.view;
    }

    public int getHighlightHeight() {
        return highlightHeight;
    }

    /** Sets up the settings of the document at the uri; {@link #startDecoding(String)} opens it. */
    public void afterCreate(final IAppPDFActivity act, final Uri uri) {
        // SettingsManager is set up before any book settings are looked up. The listener
        // registration lets rotation changes reach onBookRotationChanged, and onDestroy removes
        // it.
        SettingsManager.init(act);
        SettingsManager.addListener(this);
        // Only the uri's path is kept; a null uri leaves fileName null, so a later startDecoding
        // does nothing.
        fileName = uri != null ? uri.getPath() : null;
        bookSettings = SettingsManager.getBookSettings(fileName);
        // The book's saved rotation sets the screen orientation before the document is shown.
        act.setRequestedOrientation(bookSettings.rotation.getOrientation());
    }

    /**
     * Opens the document on a background thread. Failures go to the activity's MuPDF exception
     * listener (password, damaged file, unreadable format).
     */
    public void startDecoding(final String password) {
        if (fileName == null) {
            Log.w(TAG, "No document to open");
            return;
        }
        // The path is copied so the worker opens the file named at call time, even if afterCreate
        // changes fileName meanwhile.
        final String file = fileName;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                try {
                    // An unreadable file becomes a FileNotFoundException, which reportFailure
                    // files as damage rather than format.
                    if (!new File(file).canRead()) {
                        throw new FileNotFoundException(file);
                    }
                    // The new service is opened with the password before any field changes, so a
                    // failure leaves the current service and model in use.
                    final DecodeServiceBase ds = new DecodeServiceBase(new MuPdfContext());
                    ds.open(file, password);
                    final DecodeServiceBase old = decodeService;
                    decodeService = ds;
                    documentModel = new DocumentModel(ds);
                    if (old != ds) {
                        // The previous service is recycled only after the new service and its
                        // model are in place.
                        old.recycle();
                    }
                } catch (final Throwable th) {
                    error = th;
                }
                final Throwable failure = error;
                // Both outcomes run on the UI thread because they touch the activity's listeners
                // and the view.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            reportFailure(failure);
                        } else {
                            showDocument();
                        }
                    }
                });
            }
        }, "iapppdf-open").start();
    }

    private void reportFailure(final Throwable th) {
        Log.e(TAG, "Document " + fileName + " not opened: " + th);
        final IAppPDFActivity.OnMuPdfExceptionListener l = activity.mupdfExceptionListener;
        // With no listener set, the failure is only logged.
        if (l == null) {
            return;
        }
        // String.valueOf turns a null message into the text "null", which matches none of the
        // keywords. A message-less error therefore lands in the damage branch only if it is a
        // FileNotFoundException; otherwise it counts as a format problem.
        final String msg = String.valueOf(th.getMessage()).toLowerCase();
        // The password test comes first, so a message that mentions both a password and damage
        // counts as a password problem.
        if (msg.contains("password")) {
            l.onMuPdfPasswordException();
        } else if (th instanceof FileNotFoundException || msg.contains("damage") || msg.contains("broken")) {
            l.onMuPdfFileDamageException();
        } else {
            l.onMuPdfFileFormatException();
        }
    }

    private void showDocument() {
        documentModel.initPages();
        zoomModel.setZoom(bookSettings != null ? bookSettings.zoom : 1.0f);
        zoomModel.commit();
        documentController.updateLayout();
        final int page = bookSettings != null ? bookSettings.currentPage.viewIndex : 0;
        // The saved page is clamped to the last page. For example, saved index 12 in a 10-page
        // file becomes min(12, 9) = 9, and an empty document gives max(0, -1) = 0.
        documentController.goToPage(Math.min(page, Math.max(0, documentModel.getPageCount() - 1)),
                bookSettings != null ? bookSettings.offsetX : 0, bookSettings != null ? bookSettings.offsetY : 0);
        // The page label is taken from where the model ended up, not from the index that was asked
        // for.
        pageChanged(documentModel.getCurrentViewPageIndex(), documentModel.getPageCount());
        getView().redrawView();
    }

    /** Tells the activity the new page, as "page/count". */
    public void pageChanged(final int viewIndex, final int pageCount) {
        // Indexes are zero-based, so view index 0 of 10 shows as "1/10"; the second argument is
        // always empty here.
        activity.currentPageChanged((viewIndex + 1) + "/" + pageCount, "");
    }

    public void jumpToPage(final int viewIndex, final float offsetX, final float offsetY, final boolean addToHistory) {
        documentController.goToPage(viewIndex, offsetX, offsetY);
    }

    /** The outline entry of the current page: the last entry whose target is not after it. */
    public OutlineLink getCurrentOutline() {
        // Outline targets are compared with the document page index, not the view index.
        final int current = documentModel.getCurrentDocPageIndex();
        OutlineLink best = null;
        for (final OutlineLink link : decodeService.getOutline()) {
            // Entries with a negative target are skipped, and later entries overwrite earlier
            // ones, so outline order decides. For example, targets 0, 4 and 9 with current page 6
            // give the entry for 4; if no entry qualifies, the result is null.
            if (link.targetPage >= 0 && link.targetPage <= current) {
                best = link;
            }
        }
        return best;
    }

    public void gotoOutlineItem(final OutlineLink link) {
        // An entry with a negative target is ignored; a valid target is passed to jumpToPage as a
        // view index.
        if (link != null && link.targetPage >= 0) {
            jumpToPage(link.targetPage, 0, 0, true);
        }
    }

    /** Height in pixels of the marks drawn over search matches (0 = the match height). */
    public void setHeight(final int height) {
        this.highlightHeight = height;
    }

    /**
     * Finds the text on every page and keeps the matches on the pages (marked when
     * highlighting is on); the view jumps to the first page with a match.
     */
    public void searchText(final String text, final String highlight) {
        // Only the exact string "true" turns highlighting on. The flag is static, so it also holds
        // for later draws until closeSearch or another search resets it.
        DecodeServiceBase.isNeedHighlight = "true".equals(highlight);
        int first = -1;
        for (final Page p : documentModel.getPages()) {
            // Old matches are cleared on every page first, including pages skipped below, so no
            // stale marks remain.
            p.getSearchMatches().clear();
            // Pages with no open document, or whose codec page is not a MuPdfPage, get no matches.
            final CodecPage cp = decodeService.document != null ? decodeService.document.getPage(p.index.docIndex) : null;
            if (!(cp instanceof MuPdfPage)) {
                continue;
            }
            final List<RectF> found = ((MuPdfPage) cp).searchText1(text);
            final CodecPageInfo info = decodeService.getPageInfo(p.index.docIndex);
            // Without page info of positive size the matches cannot be made relative, so the page
            // is skipped rather than divided by zero.
            if (found == null || found.isEmpty() || info == null || info.width <= 0 || info.height <= 0) {
                continue;
            }
            for (final RectF r : found) {
                // Matches are stored as fractions of the page size so the view can scale them to
                // any zoom. For example, left 150 on a 600-wide page is stored as 0.25.
                p.getSearchMatches().add(new RectF(r.left / info.width, r.top / info.height, r.right / info.width,
                        r.bottom / info.height));
            }
            // Pages are visited in model order, so the jump goes to the earliest page that has a
            // hit.
            if (first < 0) {
                first = p.index.viewIndex;
            }
        }
        if (first >= 0) {
            jumpToPage(first, 0, 0, true);
        }
        // The redraw happens even with no hits, so marks from an earlier search disappear.
        documentController.redraw();
    }

    public void closeSearch() {
        for (final Page p : documentModel.getPages()) {
            p.getSearchMatches().clear();
        }
        // Resetting the static flag means the next search highlights only if it asks to again.
        DecodeServiceBase.isNeedHighlight = false;
        documentController.redraw();
    }

    @Override
    public void zoomChanged(final float oldZoom, final float newZoom) {
        // The point at the view's centre stays centred: its coordinate is scaled by newZoom /
        // oldZoom, half the view size is subtracted, and the result is clamped to 0..max scroll.
        // For example, centre x 500 in a 400-wide view going from zoom 1 to 2 gives 500 * 2 - 200
        // = 800.
        final AbstractViewController c = documentController;
        final RectF vr = c.getViewRect();
        final float k = newZoom / oldZoom;
        getView().scrollTo((int) Math.max(0, Math.min(c.getMaxScrollX(), vr.centerX() * k - vr.width() / 2)),
                (int) Math.max(0, Math.min(c.getMaxScrollY(), vr.centerY() * k - vr.height() / 2)));
        // The current page, the redraw and the activity's zoom display all follow the new scroll
        // position.
        c.updateCurrentPage();
        c.redraw();
        activity.zoomChanged(newZoom);
    }

    @Override
    public void onBookRotationChanged(final BookSettings bs) {
        // Only the settings object of the book opened here changes the orientation; notices for
        // other books are ignored.
        if (bs == bookSettings) {
            activity.setRequestedOrientation(bs.rotation.getOrientation());
        }
    }

    @Override
    public void onPostCreate(final Bundle savedInstanceState) {
        final Intent intent = activity.getIntent();
        // The intent's document is opened only when no file is set yet, so an earlier afterCreate
        // wins. The empty password is tried first, and a protected file then reaches the password
        // listener.
        if (fileName == null && intent != null && intent.getData() != null) {
            afterCreate(activity, intent.getData());
            startDecoding("");
        }
    }

    @Override
    public void onResume() {
        getView().redrawView();
    }

    @Override
    public void onPause(final boolean finishing) {
        // Settings are stored on both pause and stop, so they persist whichever way the activity
        // leaves the foreground.
        SettingsManager.storeBookSettings(bookSettings);
    }

    @Override
    public void onStop(final boolean finishing) {
        SettingsManager.storeBookSettings(bookSettings);
    }

    @Override
    public void onDestroy(final boolean finishing) {
        SettingsManager.removeListener(this);
        // The decode service is released only when finishing is true; otherwise it is kept.
        if (finishing) {
            decodeService.recycle();
        }
    }
}
