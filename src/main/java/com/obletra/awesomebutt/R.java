package com.obletra.awesomebutt;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class color {
        public static final int blue=0x7f070000;
    }
    public static final class dimen {
        public static final int moreImageHeight=0x7f090001;
        public static final int moreImageMarginLarge=0x7f090004;
        public static final int moreImageMarginMedium=0x7f090003;
        public static final int moreImageMarginSmall=0x7f090002;
        public static final int moreImageWidth=0x7f090000;
    }
    public static final class drawable {
        public static final int bg_grey=0x7f020000;
        public static final int button2=0x7f020001;
        public static final int button_dash=0x7f020002;
        public static final int button_diet=0x7f020003;
        public static final int button_exercises=0x7f020004;
        public static final int button_feedback=0x7f020005;
        public static final int button_more=0x7f020006;
        public static final int button_tips=0x7f020007;
        public static final int button_workouts=0x7f020008;
        public static final int exercise_countdown=0x7f020009;
        public static final int facebook=0x7f02000a;
        public static final int icon=0x7f02000b;
        public static final int icon_abs=0x7f02000c;
        public static final int icon_arms=0x7f02000d;
        public static final int icon_back=0x7f02000e;
        public static final int icon_chest=0x7f02000f;
        public static final int icon_legs=0x7f020010;
        public static final int icon_shoulders=0x7f020011;
        public static final int listview_selector=0x7f020012;
        public static final int splash=0x7f020013;
        public static final int twitter=0x7f020014;
    }
    public static final class id {
        public static final int TextView02=0x7f0b0057;
        public static final int TextView03=0x7f0b0056;
        public static final int TextView04=0x7f0b0055;
        public static final int btnAdvanced=0x7f0b004e;
        public static final int btnBeginner=0x7f0b004c;
        public static final int btnDiet=0x7f0b0034;
        public static final int btnDietListBack=0x7f0b001e;
        public static final int btnExDescrOk=0x7f0b002a;
        public static final int btnExercise=0x7f0b0025;
        public static final int btnFeedbackSend=0x7f0b0032;
        public static final int btnIntermediate=0x7f0b004d;
        public static final int btnLegendary=0x7f0b004f;
        public static final int btnMore=0x7f0b0036;
        public static final int btnStartWorkout=0x7f0b0051;
        public static final int btnTips=0x7f0b0035;
        public static final int btnTipsOk=0x7f0b0047;
        public static final int btnWorkoutCompleteNoThanks=0x7f0b004b;
        public static final int btnWorkoutCompleteShare=0x7f0b004a;
        public static final int btnWorkouts=0x7f0b0033;
        public static final int edtxtFeedbackEmail=0x7f0b0031;
        public static final int edtxtFeedbackMessage=0x7f0b002f;
        public static final int edtxtFeedbackSubject=0x7f0b002e;
        public static final int imageView1=0x7f0b0009;
        public static final int imgVwMoreFacebook=0x7f0b003f;
        public static final int imgVwMoreTwitter=0x7f0b003e;
        public static final int linearLayout1=0x7f0b001a;
        public static final int linearLayoutBodyPartAbs=0x7f0b0000;
        public static final int linearLayoutBodyPartArms=0x7f0b0002;
        public static final int linearLayoutBodyPartBack=0x7f0b0003;
        public static final int linearLayoutBodyPartButt=0x7f0b0004;
        public static final int linearLayoutBodyPartChest=0x7f0b0005;
        public static final int linearLayoutBodyPartLegs=0x7f0b0006;
        public static final int linearLayoutBodyPartShoulders=0x7f0b0007;
        public static final int linearLayoutDashAds=0x7f0b0015;
        public static final int linearLayoutDietAds=0x7f0b0019;
        public static final int linearLayoutDietListAds=0x7f0b001d;
        public static final int linearLayoutExDescrAds=0x7f0b0029;
        public static final int linearLayoutExercisesListAds=0x7f0b002c;
        public static final int linearLayoutMainAds=0x7f0b0037;
        public static final int linearLayoutMainItemDiet=0x7f0b000b;
        public static final int linearLayoutMainItemExercises=0x7f0b000d;
        public static final int linearLayoutMainItemFeedback=0x7f0b0013;
        public static final int linearLayoutMainItemMore=0x7f0b000f;
        public static final int linearLayoutMainItemTips=0x7f0b0011;
        public static final int linearLayoutMainItemWorkouts=0x7f0b0008;
        public static final int linearLayoutMoreAbs=0x7f0b0038;
        public static final int linearLayoutMoreAds=0x7f0b0040;
        public static final int linearLayoutMoreArms=0x7f0b0039;
        public static final int linearLayoutMoreBack=0x7f0b003a;
        public static final int linearLayoutMoreChest=0x7f0b003b;
        public static final int linearLayoutMoreLegs=0x7f0b003c;
        public static final int linearLayoutMoreShoulders=0x7f0b003d;
        public static final int linearLayoutTips=0x7f0b0046;
        public static final int menu_settings=0x7f0b005c;
        public static final int progressBar1=0x7f0b0024;
        public static final int relativeLayoutDiet=0x7f0b0016;
        public static final int relativeLayoutExercise=0x7f0b001f;
        public static final int relativeLayoutOverview=0x7f0b0050;
        public static final int relativeLayoutSplash=0x7f0b0042;
        public static final int relativeLayoutTips=0x7f0b0044;
        public static final int tableLayoutOverview=0x7f0b0053;
        public static final int tableRow2=0x7f0b0054;
        public static final int tableRow23=0x7f0b0058;
        public static final int textView1=0x7f0b0001;
        public static final int textView2=0x7f0b001b;
        public static final int textView3=0x7f0b0030;
        public static final int txtSplashStatus=0x7f0b0043;
        public static final int txtvwDashDiet=0x7f0b000c;
        public static final int txtvwDashExercises=0x7f0b000e;
        public static final int txtvwDashFeedback=0x7f0b0014;
        public static final int txtvwDashMore=0x7f0b0010;
        public static final int txtvwDashTips=0x7f0b0012;
        public static final int txtvwDashWorkouts=0x7f0b000a;
        public static final int txtvwDiet=0x7f0b001c;
        public static final int txtvwDietFooter=0x7f0b0018;
        public static final int txtvwDietTitle=0x7f0b0017;
        public static final int txtvwExDescr=0x7f0b0028;
        public static final int txtvwExDescrTitle=0x7f0b0027;
        public static final int txtvwExercise=0x7f0b0020;
        public static final int txtvwExerciseDescription=0x7f0b0026;
        public static final int txtvwExerciseInfo=0x7f0b0023;
        public static final int txtvwExerciseName=0x7f0b0059;
        public static final int txtvwExerciseProgress=0x7f0b0022;
        public static final int txtvwExerciseReps=0x7f0b005b;
        public static final int txtvwExerciseSets=0x7f0b005a;
        public static final int txtvwFeedbackTitle=0x7f0b002d;
        public static final int txtvwMoreListTitle=0x7f0b0041;
        public static final int txtvwTip=0x7f0b0045;
        public static final int txtvwWorkout=0x7f0b002b;
        public static final int txtvwWorkoutCompleteDescr=0x7f0b0049;
        public static final int txtvwWorkoutCompleteTitle=0x7f0b0048;
        public static final int txtvwWorkoutDescription=0x7f0b0052;
        public static final int vvwExercise=0x7f0b0021;
    }
    public static final class layout {
        public static final int activity_bodypart=0x7f030000;
        public static final int activity_dashboard=0x7f030001;
        public static final int activity_diet=0x7f030002;
        public static final int activity_diet_list=0x7f030003;
        public static final int activity_exercise=0x7f030004;
        public static final int activity_exercise_description=0x7f030005;
        public static final int activity_exercises_list=0x7f030006;
        public static final int activity_feedback=0x7f030007;
        public static final int activity_main=0x7f030008;
        public static final int activity_more=0x7f030009;
        public static final int activity_more_list=0x7f03000a;
        public static final int activity_splash=0x7f03000b;
        public static final int activity_tips=0x7f03000c;
        public static final int activity_workout_complete=0x7f03000d;
        public static final int activity_workout_level=0x7f03000e;
        public static final int activity_workout_overview=0x7f03000f;
    }
    public static final class menu {
        public static final int activity_main=0x7f0a0000;
    }
    public static final class raw {
        public static final int bodyweightdeadlift=0x7f040000;
        public static final int bodyweightsquat=0x7f040001;
        public static final int explosivedumbbellsquat=0x7f040002;
        public static final int frontlungepushoff=0x7f040003;
        public static final int hipbridgeonball=0x7f040004;
        public static final int hipextension=0x7f040005;
        public static final int laterallegraise=0x7f040006;
        public static final int laterallunge=0x7f040007;
        public static final int mountainclimber=0x7f040008;
        public static final int next_exercise=0x7f040009;
        public static final int next_set=0x7f04000a;
        public static final int oneleggeddeadlift=0x7f04000b;
        public static final int oneleggedwallsquat=0x7f04000c;
        public static final int weightedhipextension=0x7f04000d;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int ga_trackingId=0x7f050000;
        public static final int menu_settings=0x7f050002;
        public static final int title_activity_main=0x7f050003;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
        public static final int Theme_Transparent=0x7f080001;
        public static final int TextDescription=0x7f080003;
        public static final int TextDescriptionHelp=0x7f08000f;
        public static final int TextTableHeaders=0x7f080005;
        public static final int TextTableItems=0x7f080006;
        public static final int TextTip=0x7f080004;
        public static final int TextTitle=0x7f080002;
        public static final int buttonDashboard=0x7f080009;
        public static final int buttonMain=0x7f080007;
        public static final int buttonOption=0x7f080008;
        public static final int editTextFeedback=0x7f08000e;
        public static final int imageViewDashboardItem=0x7f08000b;
        public static final int imageViewMoreScreen=0x7f08000c;
        public static final int linearLayoutDashboardItem=0x7f08000a;
        public static final int textViewFeedback=0x7f08000d;
    }
}
