package quabebex.content.transfer.copydata.transferdata.Luko_searchfiles;

import java.util.ArrayList;

/**
 * The paths picked so far, shared by every screen and adapter.
 */
public class Luko_LoadAllGetData {

    public static ArrayList<String> list_path = new ArrayList<>();
}
