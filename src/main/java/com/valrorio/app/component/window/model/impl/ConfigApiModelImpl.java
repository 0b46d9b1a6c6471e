/*
 * Fetches the configuration options for one type and turns the JSON text from RequestBusiness into
 * a list of ConfigOption. Each element of the response array is parsed with Gson as a ConifgEnt,
 * and the options of the resulting entity are emitted.
 */
package com.valrorio.app.component.window.model.impl;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.component.window.entity.ConfigOption;
import com.valrorio.app.component.window.entity.ConifgEnt;
import com.valrorio.app.component.window.http.RequestBusiness;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class ConfigApiModelImpl extends AbsModel{

    public Observable<List<ConfigOption>> getConfigList(String type){
        return new RequestBusiness()
                .getConfigList(type)
                .map(new Function<String, List<ConfigOption>>() {
                    @Override
                    public List<ConfigOption> apply(String s) throws Exception {
                        Gson gson = new Gson();
                        JsonParser jsonParser = new JsonParser();
                        JsonElement element = jsonParser.parse(s);
                        // getAsJsonArray throws IllegalStateException if the response is not a
                        // JSON array, for example an object-wrapped payload.
                        JsonArray array = element.getAsJsonArray();
                        ConifgEnt conifgEnt = null;
                        // only the last entry of the array is kept
                        for (int i=0 ; i<array.size() ; i++){
                            conifgEnt = gson.fromJson(array.get(i),ConifgEnt.class);
                        }
                        // An empty array leaves conifgEnt null, so the function returns null
                        // instead of a list.
                        return conifgEnt != null ? conifgEnt.getOptions() : null;
                    }
                });
    }

}
