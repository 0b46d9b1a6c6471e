// Stand-in for AndroidPickers (not served here): only the data source of linked columns, which is all this app uses.
package cn.addapp.pickers.picker;

import java.util.List;

public class LinkagePicker {

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }
}
