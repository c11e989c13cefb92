/*
 * Shows one quote as a page of the Quotes pager, with buttons to change page, leave the screen, or
 * share the page as an image. newInstance puts the text and title into the arguments, and
 * onCreateView reads them to fill the layout. Sharing runs at once when Common.checkpermission
 * returns true, or later from the permission callback. It renders the layout to a JPEG file, waits
 * for the media scanner, then hands the scanned uri to a chooser.
 */
package com.altefen.quote;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altefen.library.Common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QuoteFragment extends Fragment {

    Context context;

    LinearLayout main_view;

    public static final String EXTRA_MESSAGE_TITLE = "EXTRA_MESSAGE_TITLE";
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";


    /**
     * The framework restores a fragment's arguments when it re-creates it, so the text and title
     * survive that.
     */
    public static final QuoteFragment newInstance(String message, String title) {
        QuoteFragment f = new QuoteFragment();
        Bundle bdl = new Bundle(1);
        bdl.putString(EXTRA_MESSAGE, message);
        bdl.putString(EXTRA_MESSAGE_TITLE, title);
        f.setArguments(bdl);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        String message = getArguments().getString(EXTRA_MESSAGE);
        String title_ = getArguments().getString(EXTRA_MESSAGE_TITLE);
        View v = inflater.inflate(R.layout.qoutes_fragment_layout, container, false);
        TextView messageTextView = v.findViewById(R.id.txt_qoute);
        messageTextView.setText(message);
        TextView title = v.findViewById(R.id.txt_title);
        title.setText(title_);
        ImageView farword = v.findViewById(R.id.farword);
        ImageView back = v.findViewById(R.id.back);
        ImageView share = v.findViewById(R.id.share_qoute);
        ImageView home=v.findViewById(R.id.img_back);
        // Kept in a field because onRequestPermissionsResult, which runs after this method has
        // returned, captures the same view.
        main_view=v.findViewById(R.id.relativeLayout);

        farword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the index to the adapter's range, so on the last page this
                // leaves the pager where it is; likewise for -1 on the first page.
                Quotes.pager.setCurrentItem(Quotes.pager.getCurrentItem() + 1, true);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Quotes.pager.setCurrentItem(Quotes.pager.getCurrentItem() - 1, true);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the case onRequestPermissionsResult handles, so a grant given
                // later reaches the same share call.
                if(Common.checkpermission(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE,1)){
                sharePhotoImage(main_view);
                    Quotes.startAppAd.onBackPressed();
                }
            }
        });

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return v;
    }


    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults)
    {

        // Only code 1 is acted on; a denial, or the empty result Android delivers when the dialog
        // is dismissed, does nothing.
        switch (permsRequestCode){
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sharePhotoImage(main_view);
                    Quotes.startAppAd.onBackPressed();
                }
                break;

        }
    }


    private void sharePhotoImage(LinearLayout main_view) {
        // This indeterminate dialog stays up until the scan callback, or a failed write, dismisses it.
        final Activity activity = getActivity();
        final ProgressDialog progress = ProgressDialog.show(getActivity(), "", "Working...", true);
        // JPEG at quality 100 keeps the most detail the format allows, but any transparency in the
        // view is lost.
        Bitmap bitmap = Common.viewToBitmap(main_view);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File f = null;
        try {
            // If creating or writing the file throws, the dialog is dismissed and the method
            // returns before the scan, so the scan never runs on a file that failed.
            f = Common.createImageFile();

            FileOutputStream fo = new FileOutputStream(f);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
            progress.dismiss();
            return;
        }
        // Share the image once the media scanner has indexed it and returned its content uri
        MediaScannerConnection.scanFile(getActivity(), new String[]{f.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {

            @Override
            public void onScanCompleted(String path, final Uri uri) {
                // The scan callback can arrive off the main thread, where neither the dialog nor
                // startActivity may be touched; the activity captured before the scan is used
                // because getActivity() may be null by then.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A screen closed during the scan took its dialog with it; nothing is shared.
                        if (getActivity() == null) return;
                        progress.dismiss();
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setType("image/jpeg");

                        // A chooser shows the app picker each time instead of reusing a remembered
                        // default.
                        startActivity(Intent.createChooser(shareIntent, "choose one"));

                    }
                });
            }
        });
    }


}
