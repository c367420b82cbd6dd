/*
 * A dialog lets the user pick one of several server base URLs, each keyed by a radio button id,
 * and passes the chosen URL to a listener. onCreate wires each keyed button to record its id, then
 * restores the id last confirmed from LocalStorage. Confirming hands the URL to the listener,
 * saves the id as a string and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.rab.tbrc.R;
import com.quavonex.hongbao.AppActivity;

import java.util.Hashtable;
import java.util.Map;

public class ClientChooserDialog extends Dialog {

    public ClientListener listener;
    public String selectedIdKey = "debug_select_redioid";
    /**
     * Zero means nothing is picked yet; confirm returns early until a button sets a real id.
     */
    public Integer selectedId = 0;
    public Hashtable<Integer,String> clientUrls = new Hashtable<Integer, String>();

    public ClientChooserDialog(@NonNull Context context) {
        super(context);
        // Back presses and outside touches are disabled, so the confirm button is the dialog's own
        // way to close.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        clientUrls.put(R.id.btn_taoge, "http://172.16.106.77:8080/MiniXiaoChu2/data/");
        clientUrls.put(R.id.btn_xiaoge, "http://172.16.106.74:8080/MiniXiaoChu2/data/");
        clientUrls.put(R.id.btn_huge, "http://172.16.106.13:8085/MiniXiaoChu2/data/");
        clientUrls.put(R.id.btn_junge, "http://172.16.106.8:8081/MiniXiaoChu2/data/");
        clientUrls.put(R.id.btn_wwcs, "http://www.game-server.example/MiniXiaoChu2/data/");
        clientUrls.put(R.id.btn_wwzs, "https://xiaochu2.game-server.example/MiniXiaoChu2/data/");
    }

    private void onConfirmClick(View view){
        if(selectedId.equals(0))
            return;
        // setListener must have been called first, because listener is used here without a null
        // check.
        listener.onClientChosen(clientUrls.get(selectedId));
        LocalStorage.putString(selectedIdKey, selectedId.toString());
        this.dismiss();
    }

    private void onClientSelected(int id, View view) {
        this.selectedId = id;
    }

    public final void restoreSelection() {
        String idStr = LocalStorage.getString(selectedIdKey, "");
        if(TextUtils.isEmpty(idStr))
            return;
        // The saved value is the resource id written by onConfirmClick. If no view in this layout
        // has that id, restoring stops and nothing is checked.
        int id = Integer.parseInt(idStr);
        RadioButton radioButton = findViewById(id);
        if(radioButton == null)
            return;
        radioButton.toggle();
        this.selectedId = id;
    }

    public void setListener(ClientListener listener)
    {
        this.listener = listener;
    }

    /**
     * Only the id is bound here; on confirm the URL is read from clientUrls by that id. It must
     * run after setContentView so findViewById can find the button.
     */
    public final void addClientOption(@IdRes int id, String url)
    {
        Button btn = findViewById(id);
        btn.setOnClickListener((v)->this.onClientSelected(id, v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_client);

        for(Map.Entry<Integer,String> ent : clientUrls.entrySet()){
            addClientOption(ent.getKey(), ent.getValue());
        }

        findViewById(R.id.btn_ok).setOnClickListener(this::onConfirmClick);
        findViewById(R.id.btn_mdevid).setOnClickListener((v)->{
            DebugUtils.showDeviceId(AppActivity.instance);
        });
        // Runs after the buttons are wired, so the restored radio button exists in the inflated
        // layout.
        restoreSelection();
    }

    public interface ClientListener{
        public void onClientChosen(String baseUrl);
    }
}
