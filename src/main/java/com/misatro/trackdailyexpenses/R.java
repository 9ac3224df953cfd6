package com.misatro.trackdailyexpenses;

/**
 * Class containing most resources used by the application.
 * <p>
 * {@link R} is the external manifestation of all resources used within the
 * application. Each resource consists in an identifier associated to a
 * variable of type {@code int}. The entry point to a resource is via this
 * {@link R} class, whether it is to retrieve a {@code String}, a view within a
 * {@link android.app.Activity}, or a layout.
 * </p>
 */
public final class R {

    /**
     * Contains style identifiers.
     */
    public static final class style {

        public static final int AppBaseTheme = 0x7f050000; // style/AppBaseTheme

        public static final int AppTheme = 0x7f050001; // style/AppTheme

        public static final int Widget_TabWidget = 0x7f050002; // style/Widget_TabWidget

        public static final int tabTheme = 0x7f050003; // style/tabTheme

    }

    /**
     * Contains string identifiers.
     */
    public static final class string {

        public static final int action_settings = 0x7f070000; // string/action_settings
        public static final int app_name = 0x7f070001; // string/app_name
        public static final int hello_world = 0x7f070002; // string/hello_world
        public static final int prompt = 0x7f070003; // string/prompt

    }

    /**
     * Contains menu identifiers.
     */
    public static final class menu {

        public static final int like = 0x7f080000; // menu/like

        public static final int main = 0x7f080001; // menu/main

        public static final int main1 = 0x7f080002; // menu/main1

    }

    /**
     * Contains layout identifiers.
     */
    public static final class layout {

        public static final int activity_main = 0x7f030000; // layout/activity_main

        public static final int addcategoryactivity = 0x7f030001; // layout/addcategoryactivity

        public static final int bydate = 0x7f030002; // layout/bydate

        public static final int days_listrow = 0x7f030003; // layout/days_listrow

        public static final int dblist = 0x7f030004; // layout/dblist

        public static final int deletetoast = 0x7f030005; // layout/deletetoast

        public static final int details = 0x7f030006; // layout/details

        public static final int dialogaddcategory = 0x7f030007; // layout/dialogaddcategory

        public static final int editcategoryactivity = 0x7f030008; // layout/editcategoryactivity

        public static final int expenseactivity = 0x7f030009; // layout/expenseactivity

        public static final int expenselist = 0x7f03000a; // layout/expenselist

        public static final int expensesplash = 0x7f03000b; // layout/expensesplash

        public static final int fillinformationtoast = 0x7f03000c; // layout/fillinformationtoast

        public static final int firsttimedialog = 0x7f03000d; // layout/firsttimedialog

        public static final int likedialog = 0x7f03000e; // layout/likedialog

        public static final int list = 0x7f03000f; // layout/list

        public static final int more = 0x7f030010; // layout/more

        public static final int optiondialog = 0x7f030011; // layout/optiondialog

        public static final int piechart = 0x7f030012; // layout/piechart

        public static final int reportactivity = 0x7f030013; // layout/reportactivity

        public static final int row = 0x7f030014; // layout/row

        public static final int settings = 0x7f030015; // layout/settings

        public static final int simple_list_item_1 = 0x7f030016; // layout/simple_list_item_1

        public static final int suggestion = 0x7f030017; // layout/suggestion

        public static final int tabs_bg = 0x7f030018; // layout/tabs_bg

    }

    /**
     * Contains view identifiers.
     */
    public static final class id {

        public static final int BarGraph = 0x7f09002a; // id/BarGraph

        public static final int Category = 0x7f090062; // id/Category

        public static final int Like = 0x7f090061; // id/Like

        public static final int More = 0x7f090060; // id/More

        public static final int Settings = 0x7f090063; // id/Settings

        public static final int Suggestion = 0x7f090064; // id/Suggestion

        public static final int adsLayout = 0x7f090000; // id/adsLayout

        public static final int banner = 0x7f090014; // id/banner

        public static final int btnAdd = 0x7f090031; // id/btnAdd

        public static final int btnCa = 0x7f090053; // id/btnCa

        public static final int btnCam = 0x7f090010; // id/btnCam

        public static final int btnCancel = 0x7f09002e; // id/btnCancel

        public static final int btnChart = 0x7f090029; // id/btnChart

        public static final int btnDelete = 0x7f09003c; // id/btnDelete

        public static final int btnEdit = 0x7f090030; // id/btnEdit

        public static final int btnEmail = 0x7f090028; // id/btnEmail

        public static final int btnFrom = 0x7f09004a; // id/btnFrom

        public static final int btnGo = 0x7f09004d; // id/btnGo

        public static final int btnLike = 0x7f090039; // id/btnLike

        public static final int btnMor = 0x7f090038; // id/btnMor

        public static final int btnOk = 0x7f09002d; // id/btnOk

        public static final int btnReset = 0x7f090013; // id/btnReset

        public static final int btnSa = 0x7f090052; // id/btnSa

        public static final int btnSave = 0x7f090012; // id/btnSave

        public static final int btnSetDate = 0x7f09000e; // id/btnSetDate

        public static final int btnShow = 0x7f090027; // id/btnShow

        public static final int btnSubmit = 0x7f09005b; // id/btnSubmit

        public static final int btnTo = 0x7f09004c; // id/btnTo

        public static final int chart = 0x7f09003d; // id/chart

        public static final int delete = 0x7f09005e; // id/delete

        public static final int edit = 0x7f09005f; // id/edit

        public static final int et = 0x7f090026; // id/et

        public static final int etAmount = 0x7f09000a; // id/etAmount

        public static final int etCur = 0x7f090051; // id/etCur

        public static final int etDatbb = 0x7f09000d; // id/etDatbb

        public static final int etDesc = 0x7f090008; // id/etDesc

        public static final int etDialog = 0x7f09002c; // id/etDialog

        public static final int etEdit = 0x7f09002f; // id/etEdit

        public static final int etFrom = 0x7f090049; // id/etFrom

        public static final int etMessage = 0x7f090059; // id/etMessage

        public static final int etName = 0x7f090055; // id/etName

        public static final int etSubject = 0x7f090057; // id/etSubject

        public static final int etTo = 0x7f09004b; // id/etTo

        public static final int icon = 0x7f09005c; // id/icon

        public static final int imageView1 = 0x7f090018; // id/imageView1

        public static final int imageview = 0x7f09001c; // id/imageview

        public static final int lay_date_reportactivity = 0x7f090048; // id/lay_date_reportactivity

        public static final int lay_main = 0x7f090002; // id/lay_main

        public static final int layout = 0x7f090023; // id/layout

        public static final int lis = 0x7f09003b; // id/lis

        public static final int pic = 0x7f09000f; // id/pic

        public static final int radioReport = 0x7f090040; // id/radioReport

        public static final int rdAll = 0x7f090044; // id/rdAll

        public static final int rdDate = 0x7f090045; // id/rdDate

        public static final int rdDate1 = 0x7f09004e; // id/rdDate1

        public static final int rdDate2 = 0x7f09004f; // id/rdDate2

        public static final int rdMonth = 0x7f090043; // id/rdMonth

        public static final int rdToday = 0x7f090041; // id/rdToday

        public static final int rdWeek = 0x7f090042; // id/rdWeek

        public static final int scroll = 0x7f090001; // id/scroll

        public static final int scroll1 = 0x7f09005a; // id/scroll1

        public static final int scroll_reportactivity = 0x7f09003e; // id/scroll_reportactivity

        public static final int spinner = 0x7f090006; // id/spinner

        public static final int text = 0x7f090005; // id/text

        public static final int textAmount = 0x7f090009; // id/textAmount

        public static final int textAmountId = 0x7f090021; // id/textAmountId

        public static final int textCat = 0x7f090004; // id/textCat

        public static final int textCategory = 0x7f090017; // id/textCategory

        public static final int textCategoryId = 0x7f09001f; // id/textCategoryId

        public static final int textCur = 0x7f090025; // id/textCur

        public static final int textCurrency = 0x7f09000b; // id/textCurrency

        public static final int textDate = 0x7f09000c; // id/textDate

        public static final int textDateId = 0x7f090022; // id/textDateId

        public static final int textDesc = 0x7f090007; // id/textDesc

        public static final int textDescId = 0x7f090020; // id/textDescId

        public static final int textDialog = 0x7f09002b; // id/textDialog

        public static final int textFrom = 0x7f090046; // id/textFrom

        public static final int textImage = 0x7f090011; // id/textImage

        public static final int textInfo = 0x7f09001d; // id/textInfo

        public static final int textReport = 0x7f09003f; // id/textReport

        public static final int textSym = 0x7f090050; // id/textSym

        public static final int textTo = 0x7f090047; // id/textTo

        public static final int textTotal = 0x7f090024; // id/textTotal

        public static final int text_id = 0x7f09001a; // id/text_id

        public static final int textid = 0x7f090016; // id/textid

        public static final int textview = 0x7f09003a; // id/textview

        public static final int textview1 = 0x7f09001b; // id/textview1

        public static final int textviewid = 0x7f09001e; // id/textviewid

        public static final int title = 0x7f09005d; // id/title

        public static final int titlebar = 0x7f090003; // id/titlebar

        public static final int tvMessage = 0x7f090058; // id/tvMessage

        public static final int tvName = 0x7f090054; // id/tvName

        public static final int tvSubject = 0x7f090056; // id/tvSubject

        public static final int txt = 0x7f090037; // id/txt

        public static final int txt1 = 0x7f090019; // id/txt1

        public static final int txtAmount = 0x7f090035; // id/txtAmount

        public static final int txtCategory = 0x7f090033; // id/txtCategory

        public static final int txtDate = 0x7f090036; // id/txtDate

        public static final int txtDesc = 0x7f090034; // id/txtDesc

        public static final int txtid = 0x7f090015; // id/txtid

        public static final int txt_id = 0x7f090032; // id/txt_id

    }

    /**
     * Contains image identifiers.
     */
    public static final class drawable {

        public static final int ab = 0x7f020000; // drawable/ab

        public static final int ab1 = 0x7f020001; // drawable/ab1

        public static final int delete = 0x7f020002; // drawable/delete

        public static final int dogbreed = 0x7f020003; // drawable/dogbreed

        public static final int edit = 0x7f020004; // drawable/edit

        public static final int epoems = 0x7f020005; // drawable/epoems

        public static final int gicon = 0x7f020006; // drawable/gicon

        public static final int ic_action_camera = 0x7f020007; // drawable/ic_action_camera

        public static final int ic_action_edit = 0x7f020008; // drawable/ic_action_edit

        public static final int ic_action_email = 0x7f020009; // drawable/ic_action_email

        public static final int ic_action_email1 = 0x7f02000a; // drawable/ic_action_email1

        public static final int ic_action_go_to_today = 0x7f02000b; // drawable/ic_action_go_to_today

        public static final int ic_action_go_to_today1 = 0x7f02000c; // drawable/ic_action_go_to_today1

        public static final int ic_action_go_to_today2 = 0x7f02000d; // drawable/ic_action_go_to_today2

        public static final int ic_action_save = 0x7f02000e; // drawable/ic_action_save

        public static final int ic_action_sort_by_size = 0x7f02000f; // drawable/ic_action_sort_by_size

        public static final int ic_action_view_as_grid = 0x7f020010; // drawable/ic_action_view_as_grid

        public static final int ic_action_view_as_grid1 = 0x7f020011; // drawable/ic_action_view_as_grid1

        public static final int ic_action_view_as_list = 0x7f020012; // drawable/ic_action_view_as_list

        public static final int ielts = 0x7f020013; // drawable/ielts

        public static final int keyboard = 0x7f020014; // drawable/keyboard

        public static final int kpaint = 0x7f020015; // drawable/kpaint

        public static final int ktones = 0x7f020016; // drawable/ktones

        public static final int launcher = 0x7f020017; // drawable/launcher

        public static final int lightevent = 0x7f020018; // drawable/lightevent

        public static final int like = 0x7f020019; // drawable/like

        public static final int list = 0x7f02001a; // drawable/list

        public static final int mons = 0x7f02001b; // drawable/mons

        public static final int pie = 0x7f02001c; // drawable/pie

        public static final int plus1 = 0x7f02001d; // drawable/plus1

        public static final int ptones = 0x7f02001e; // drawable/ptones

        public static final int roundbutton = 0x7f02001f; // drawable/roundbutton

        public static final int splash = 0x7f020020; // drawable/splash

        public static final int tab_focus = 0x7f020021; // drawable/tab_focus

        public static final int tab_indicator = 0x7f020022; // drawable/tab_indicator

        public static final int tab_press = 0x7f020023; // drawable/tab_press

        public static final int tab_selected = 0x7f020024; // drawable/tab_selected

        public static final int tab_unselected = 0x7f020025; // drawable/tab_unselected

        public static final int tabcategory = 0x7f020026; // drawable/tabcategory

        public static final int tabexpense = 0x7f020027; // drawable/tabexpense

        public static final int tabreport = 0x7f020028; // drawable/tabreport

        public static final int toast_border = 0x7f020029; // drawable/toast_border

    }

    /**
     * Contains dimension identifiers.
     */
    public static final class dimen {

        public static final int activity_horizontal_margin = 0x7f040000; // dimen/activity_horizontal_margin

        public static final int activity_vertical_margin = 0x7f040001; // dimen/activity_vertical_margin

        public static final int corner_radius = 0x7f040002; // dimen/corner_radius

        public static final int tab_space = 0x7f040003; // dimen/tab_space

        public static final int tab_space_bottom_line = 0x7f040004; // dimen/tab_space_bottom_line

        public static final int tab_space_plus1 = 0x7f040005; // dimen/tab_space_plus1

        public static final int tab_space_top = 0x7f040006; // dimen/tab_space_top

        public static final int tab_space_unselected_top = 0x7f040007; // dimen/tab_space_unselected_top

    }

    /**
     * Contains color identifiers.
     */
    public static final class color {

        public static final int blue = 0x7f060000; // color/blue

        public static final int brown = 0x7f060001; // color/brown

        public static final int brown1 = 0x7f060002; // color/brown1

        public static final int btnDark = 0x7f060003; // color/btnDark

        public static final int btnGreenStroke = 0x7f060004; // color/btnGreenStroke

        public static final int btnGrey = 0x7f060005; // color/btnGrey

        public static final int btnMedium = 0x7f060006; // color/btnMedium

        public static final int btnSelDark = 0x7f060007; // color/btnSelDark

        public static final int btnSelMedium = 0x7f060008; // color/btnSelMedium

        public static final int btnStroke = 0x7f060009; // color/btnStroke

        public static final int btnWhite = 0x7f06000a; // color/btnWhite

        public static final int darkGreen = 0x7f06000b; // color/darkGreen

        public static final int darkbrown = 0x7f06000c; // color/darkbrown

        public static final int grey = 0x7f06000d; // color/grey

        public static final int lightBrown = 0x7f06000e; // color/lightBrown

        public static final int lightGreen = 0x7f06000f; // color/lightGreen

        public static final int lightbrown = 0x7f060010; // color/lightbrown

        public static final int lightbrown2 = 0x7f060011; // color/lightbrown2

        public static final int listBorder = 0x7f060012; // color/listBorder

        public static final int listcolor = 0x7f060013; // color/listcolor

        public static final int popupDark = 0x7f060014; // color/popupDark

        public static final int popupLight = 0x7f060015; // color/popupLight

        public static final int tabDark = 0x7f060016; // color/tabDark

        public static final int tabMedium = 0x7f060017; // color/tabMedium

        public static final int tabSelected = 0x7f060018; // color/tabSelected

        public static final int tabTransparent = 0x7f060019; // color/tabTransparent

        public static final int white = 0x7f06001a; // color/white

    }

    public static final class attr {
    }
}
