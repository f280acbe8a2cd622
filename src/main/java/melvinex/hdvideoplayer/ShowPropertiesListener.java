/*
 * Builds and shows a properties dialog for the current video: name, folder, size in megabytes,
 * last-modified date, resolution and duration. File facts come from a File on videoView.videoPath.
 * Resolution comes from videoWidth and videoHeight, which VideoSizePreparedListener fills when the
 * media is prepared. Duration is read from the VideoView when the user clicks.
 */
package melvinex.hdvideoplayer;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class ShowPropertiesListener implements View.OnClickListener{
final Last_VideoView videoView;
final Context context;
ShowPropertiesListener(Last_VideoView videoView,Context context){
	this.videoView=videoView;
	this.context=context;
    
}
@Override
public void onClick(View arg0) {
	String videoPath=videoView.videoPath;
	File file=new File(videoPath);
	String videoTitle=file.getName();
	String videoFolder=file.getParent();
	long vs=file.length();
	// Bytes to megabytes by dividing by 1024 twice: 5,242,880 bytes gives 5.0.
	double videoSize=(vs/1024.0)/1024.0;
	// For a missing file, length and lastModified both return 0, so the dialog shows 0.0 MB and
	// the epoch as the date, in local time.
	Date date=new Date(file.lastModified());
	SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	AlertDialog.Builder builder=new AlertDialog.Builder(context);
    builder.setTitle("Properties");
    LinearLayout layout=new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    final TextView filename= new TextView(videoView.getApplicationContext());
    filename.setText("  File");
    filename.setTextSize(20);
    filename.setTextColor(Color.parseColor("#111111"));
    layout.addView(filename);
    // Rounds to two decimals: 3.14159 becomes round(314.159) = 314, then 3.14.
    double fileSize=Math.round(videoSize*100.00)/100.00;
    final TextView fileDetail= new TextView(videoView.getApplicationContext());
    fileDetail.setText("\t\tFile\t\t\t\t\t"+videoTitle+"\n"+"\t\tLocation\t\t\t"+
   videoFolder+"\n"+"\t\tSize\t\t\t\t\t"+fileSize+" MB"+"\n"+"\t\tDate\t\t\t\t\t"+
   dateFormat.format(date));
    fileDetail.setTextSize(15);
    fileDetail.setTextColor(Color.parseColor("#111111"));
    layout.addView(fileDetail);
    final TextView mediaInfo= new TextView(videoView.getApplicationContext());
    mediaInfo.setText("  Media");
    mediaInfo.setTextSize(20);
    mediaInfo.setTextColor(Color.parseColor("#111111"));
    layout.addView(mediaInfo);
    final TextView mediaDetail= new TextView(videoView.getApplicationContext());
    mediaDetail.setText("\t\tResolution\t\t"+videoView.videoWidth+"*"+videoView.videoHeight+"\n"+
    "\t\tLength\t\t\t\t"+Last_VideoView.formatTime(videoView.videoView.getDuration(), true));
    mediaDetail.setTextSize(15);
    mediaDetail.setTextColor(Color.parseColor("#111111"));
    layout.addView(mediaDetail);
    // Because of setCancelable(false), back and outside taps do nothing, and only the Ok button,
    // through DialogCancelListener, closes the dialog.
    builder.setView(layout).setCancelable(false)
    		.setNegativeButton("Ok", new DialogCancelListener(this));					
    AlertDialog dialog = builder.create();
    dialog.show();	
	
}
}
