/*
 * Drives the personal tab through the host activity. loadData shows the cache size and the
 * installed version name, then asks app/version whether a newer build exists. Requests run on the
 * io scheduler and deliver on the main thread. Errors go to BaseListPresenter.PRINT_ERROR, so a
 * failed version check leaves the notice as it was. The trade and personal entries both fetch a
 * url from app/page with their code and open it with that same code.
 */
package com.solrinor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.model.UrlBean;
import com.solrinor.shoppingguide.model.VersionBean;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.presenter.fpresenter.contract.IndexPersonalPresenter;
import com.solrinor.shoppingguide.ui.fragment.contract.IndexPersonalView;
import com.solrinor.shoppingguide.util.web.UrlOpener;

import java.io.File;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The personal tab: the size of the app's cache folder and clearing it, the installed version and
 * the newer one of app/version, sharing the app, and the trade and personal pages of app/page.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private final IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        showCacheSize();
        view.getTvPersonalVersionName().setText("V" + installed().versionName);
        requestVersion(new Action1<VersionBean>() {
            @Override
            public void call(VersionBean version) {
                // A newer version shows the reminder and its version name after "发现新版本 V";
                // otherwise the reminder hides and "已是最新版本" is shown.
                boolean newer = isNewer(version);
                view.getTvPersonalVersionNameRemind().setVisibility(newer ? View.VISIBLE : View.GONE);
                view.getTvPersonalVersionNameNotification().setText(newer ? "发现新版本 V" + version.getVersion_name() : "已是最新版本");
            }
        });
    }

    @Override
    public void openTradePage(int code) {
        openPage(code);
    }

    @Override
    public void openPersonalPage(int code) {
        openPage(code);
    }

    @Override
    public void clearCache() {
        // Empties the cache folder but keeps the folder itself. This runs on the calling thread,
        // then the size is read again so the label shows what is left.
        delete(activity().getCacheDir());
        showCacheSize();
        Toast.makeText(activity(), "缓存已清除", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void share() {
        String name = activity().getString(R.string.app_name);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, name);
        send.putExtra(Intent.EXTRA_TEXT, name);
        // Opens a chooser titled with the app name; the shared subject and text are both the app
        // name.
        activity().startActivity(Intent.createChooser(send, "分享" + name));
    }

    @Override
    public void checkUpdate() {
        requestVersion(new Action1<VersionBean>() {
            @Override
            public void call(final VersionBean version) {
                // Uses the same version test as loadData. For a newer build, the dialog's positive
                // button opens the version's url with code 10003, and the negative button only
                // closes it.
                if (!isNewer(version)) {
                    Toast.makeText(activity(), "已是最新版本", Toast.LENGTH_SHORT).show();
                    return;
                }
                new AlertDialog.Builder(activity())
                        .setTitle("发现新版本 V" + version.getVersion_name())
                        .setMessage(version.getDesc())
                        .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UrlOpener.open(activity(), version.getUrl(), 10003);
                            }
                        })
                        .setNegativeButton("以后再说", null)
                        .show();
            }
        });
    }

    private void openPage(final int code) {
        BaseListPresenter.api().getPageUrl(BaseListPresenter.params(activity(), "app/page", "code", code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<UrlBean>>() {
                    @Override
                    public void call(BaseResponse<UrlBean> response) {
                        UrlOpener.open(activity(), BaseListPresenter.data(response).getUrl(), code);
                    }
                }, BaseListPresenter.PRINT_ERROR);
    }

    private void requestVersion(final Action1<VersionBean> onVersion) {
        BaseListPresenter.api().getAppVersion(BaseListPresenter.params(activity(), "app/version"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<VersionBean>>() {
                    @Override
                    public void call(BaseResponse<VersionBean> response) {
                        onVersion.call(BaseListPresenter.data(response));
                    }
                }, BaseListPresenter.PRINT_ERROR);
    }

    private boolean isNewer(VersionBean version) {
        // Compares version codes, not names: a server code of 12 against an installed 11 is newer,
        // and equal codes are not.
        return version.getVersion_code() > installed().versionCode;
    }

    private PackageInfo installed() {
        try {
            // Looks up the app's own package; the checked exception is rethrown unchecked.
            return activity().getPackageManager().getPackageInfo(activity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void showCacheSize() {
        // Converts bytes to KB and shows KB below 1024 KB, MB above it. One decimal with Locale.US
        // keeps a dot as the separator: 3,145,728 bytes is 3072 KB and shows 3.0MB.
        double kb = size(activity().getCacheDir()) / 1024.0;
        view.getTvPersonalCacheSize().setText(kb < 1024 ? String.format(Locale.US, "%.1fKB", kb)
                : String.format(Locale.US, "%.1fMB", kb / 1024));
    }

    private static long size(File file) {
        // listFiles is null for a plain file or an unreadable path, which then counts its own
        // length. An empty folder gives an empty array and counts 0.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    private static void delete(File folder) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        // Depth first: a child's contents go before the child itself, since File.delete removes a
        // folder only when it is empty. The top folder is never deleted.
        for (File child : children) {
            delete(child);
            child.delete();
        }
    }

    private Activity activity() {
        return view.getHostActivity();
    }
}
