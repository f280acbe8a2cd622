/*
 * A title-less dialog that fills its layout from album fields on the activity and closes on any
 * click. onCreate inflates info_dialog, looks up its views and writes albumPath and
 * albumVideoCount into them. The caller must set those fields before show(), because onCreate
 * reads them once, when the dialog is first created.
 */
package melvinex.hdvideoplayer.NewAct;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import melvinex.hdvideoplayer.R;

/**
 * Shows the location and video count of the album picked in AlbumInfoClickListener. The values
 * come from fields on the activity, not from constructor arguments.
 */
public class InfoDialog extends Dialog implements android.view.View.OnClickListener {

    public Activity ownerActivity;
    TextView sizeView;
    TextView locationView;
    TextView countView;
    public TextView yesButton;
    final VideoAlbumListActivity activity;
    /**
     * The first argument supplies the album data, and the second is the context the dialog is
     * built on. AlbumInfoClickListener passes the same activity for both.
     */
    public InfoDialog(VideoAlbumListActivity activity,Activity a) {
        super(a);
        this.activity=activity;
        this.ownerActivity = a;
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses the dialog. For btn_yes, dismiss() runs twice, and the second call
        // does nothing because the dialog is no longer showing.
        switch (v.getId()) {
            case R.id.btn_yes:
              dismiss();
                break;

            default:
                break;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.info_dialog);
        locationView=findViewById(R.id.location);
        sizeView=findViewById(R.id.size);
        countView=findViewById(R.id.count);
        yesButton=findViewById(R.id.btn_yes);
        Log.i("xxxxx", "onClick: "+activity.albumPath+activity.albumVideoCount+activity.albumName);
        yesButton.setOnClickListener(this);
        // A null albumPath shows as empty text.
        locationView.setText(activity.albumPath);
        // A count of 12 shows as "12 Video".
        countView.setText(activity.albumVideoCount+" Video");
    }
}
