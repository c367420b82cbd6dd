/*
 * Builds and shows a long toast from a custom layout with a title and an HTML-formatted message,
 * placed a third of the screen height down from the top. Each call inflates a fresh view and
 * replaces the shared static toast and view fields.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.rab.tbrc.R;

public class ToastHelper {
    public static Toast toast;
    public static TextView messageView, titleView;
    public static void show(Context context, String message, String title)
    {
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);
        messageView = toastRoot.findViewById(R.id.message);
        titleView = toastRoot.findViewById(R.id.title);

        messageView.setText(Html.fromHtml(message));
        titleView.setText(title);

        toast = new Toast(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // This is the default display's height. For example, a display 1920 pixels tall gives a
        // top offset of 640 pixels below.
        int screenHeight = wm.getDefaultDisplay().getHeight();

        //setGravity控制显示在屏幕中的位置(Gravity.TOP, Gravity.BOTTOM为屏幕上下位置)
        //后面的X,Y为偏移值。值正的时候是下移或右移
        toast.setGravity(Gravity.TOP, 0, screenHeight / 3);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastRoot);
        toast.show();
    }
}
