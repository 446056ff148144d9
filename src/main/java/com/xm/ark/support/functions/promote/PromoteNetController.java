/*
 * Sends the promote-link request for PromoteManager. getPromoteLink builds the address from
 * urlPath through the inherited getUrl, posts a JSON body holding the product id from the scene-ad
 * module service and the promotion id, and gives the caller's Volley listeners straight to the
 * request builder. getFunName supplies a fixed name to BaseNetController.
 */
package com.xm.ark.support.functions.promote;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class PromoteNetController extends BaseNetController {
    /**
     * Relative path that getUrl combines into the full request address.
     */
    String urlPath = StringDecoder.decode("");  

    protected PromoteNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return funName;  
    }

    /**
     * Any exception while building the body or request is printed and swallowed, so neither
     * listener runs and PromoteManager's callback is never called for that id.
     */
    protected void getPromoteLink(int promoteId, Response.Listener<JSONObject> successLister, Response.ErrorListener errorListener) {
        String rewardUrl = getUrl(urlPath);
        try {
            JSONObject jsonObject = new JSONObject();
            IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);


                jsonObject.put( StringDecoder.decode(""), service.getPrdId());
                jsonObject.put( StringDecoder.decode(""), promoteId);

            requestBuilder().Url(rewardUrl)
                    .Json(jsonObject)
                    .Success(successLister)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }
}
