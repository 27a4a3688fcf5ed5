/*
 * Runs a twenty-question multiple-choice quiz on programming topics inside a screen with a
 * navigation drawer, an interstitial ad and a result dialog. onCreate wires the views, fills the
 * question list and starts animateText. animateText fades the question and its four option buttons
 * out one after another, writes each one's new text and tag, fades them back in, and unlocks the
 * options once option D is done. A tap on an option goes to checkAnswer, which scores it by
 * comparing the button's tag with the stored answer, plays a sound and tints the buttons. The next
 * button then advances questionIndex and restarts the animation, or after the last question picks
 * a result layout from the score; questionIndex, optionIndex and score are fields shared by all
 * these handlers.
 */
package com.velbedex.jkquiz.Category_Levels.Programming;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.common.util.helper.QuizUtils;
import app.quiz.core.Question;
import app.quiz.base.ui.drawer.DrawerStateListener;
import app.quiz.base.ui.drawer.MenuClickListener;

import com.velbedex.jkquiz.MenuHomeScreenActivity;
import com.velbedex.jkquiz.R;
import com.velbedex.jkquiz.User.LoginActivity;
import com.velbedex.jkquiz.User.UserProfileActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Serves as its own drawer item listener; the question list, the indexes and the score live in
 * public fields read and written by the click handlers, checkAnswer and the animation callbacks.
 */
public class ProgrammingProfessionalActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Button menuButton;
    /**
     * The first four children of optionsLayout are cast to Button and treated as options A to D in
     * that order, so the layout must hold at least four buttons in that order.
     */
    public LinearLayout mainContent, optionsLayout;


    public TextView questionView,questionCounter;
    public Button nextButton, shareButton;
    /**
     * questionIndex is the current question, from 0 up to questions.size(), which it reaches only
     * when results are shown; optionIndex is the cursor of the option animation chain, 0 to 4;
     * score counts correct answers, at most one per question because options are locked after each
     * answer.
     */
    public int optionIndex = 0, questionIndex = 0, score = 0;

    public InterstitialAd interstitialAd;

    /**
     * Filled once in onCreate; each answer string must equal one option string exactly, trailing
     * spaces included, because matching is done on button tags set from the option texts.
     */
    public List<Question> questions;
    /**
     * Reused for every result; its content view is replaced with the layout picked from the score.
     */
    public Dialog resultDialog;

    //Check Answer Function
    public static void checkAnswer(ProgrammingProfessionalActivity activity,Button selectedOption) {
        // Locking all four options first means a question can be answered only once, so score
        // rises by at most one per question; the next button is unlocked here and is the only way
        // forward.
        activity.setOptionsEnabled(false);
        activity.nextButton.setEnabled(true);
        MediaPlayer buzz;
        // The value returned for the selected button is compared with the current answer; since
        // animateText sets each option's tag to its own text, this is a text match. For the second
        // question the tag "run() " of option C equals the answer "run() ", trailing space
        // included.
        if (QuizUtils.setAlphaAndGetTag(activity.nextButton, 1.0f, selectedOption).equals(activity.questions.get(activity.questionIndex).answer)) {
            //correct answer
            activity.score++;
            // MediaPlayer.create builds a new player on every answer; the chosen one is handed to
            // setTintAndPlay below.
            buzz = MediaPlayer.create(activity, R.raw.ding);
        }
        else {
            //wrong answer
            buzz = MediaPlayer.create(activity, R.raw.wrong_buzzer);
            QuizUtils.setTint("#FF2B55",selectedOption);
        // Swaps the tapped button for the option whose tag equals the answer, so the green tint
        // below marks the right answer while the wrong pick keeps the colour #FF2B55.
        // findViewWithTag returns null if no option's tag matches the answer.
        selectedOption = (Button) activity.optionsLayout.findViewWithTag(activity.questions.get(activity.questionIndex).answer);
    }
        // Runs on both branches: on a correct pick selectedOption is still the tapped button, on a
        // wrong pick it is the correct one.
        QuizUtils.setTintAndPlay("#14E39A",selectedOption, buzz);

}

    /**
     * Handles the four drawer items and reports every selection as handled by returning true, even
     * for ids not matched here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        if (item.getItemId() == R.id.home){
            Intent homeIntent = new Intent(getApplicationContext(),MenuHomeScreenActivity.class);
            startActivity(homeIntent);
            // Hands a back press to the dispatcher right after opening the home screen; with no
            // callbacks registered here it falls back to the default back handling, which finishes
            // this quiz screen.
            getOnBackPressedDispatcher().onBackPressed();
        }

        else if (item.getItemId() == R.id.rate){
            // The market URI needs a store app; when none can handle it, startActivity throws
            // ActivityNotFoundException and the web address is opened instead.
            try {
                Intent iRate = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "com.velbedex.jkquiz"));
                startActivity(iRate);
            } catch (ActivityNotFoundException er){
                Intent nRate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.quizmaker.example"));
                startActivity(nRate);
            }
        }

        else if (item.getItemId() == R.id.user_profile){
            Intent un = new Intent(getApplicationContext(), UserProfileActivity.class);
            startActivity(un);
        }

        else if (item.getItemId() == R.id.logout) {
            // The sign-out comes before the login screen is opened, and finish removes this screen
            // so going back from login does not return to the quiz.
            FirebaseAuth.getInstance().signOut();
            Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(loginIntent);
            finish();
        }


        return true;
    }

    //Back Override Function in User Interface
    @Override
    public void onBackPressed() {
            // A back press first only closes an open drawer; a second press reaches the dispatcher
            // and leaves the screen.
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            }else {
                getOnBackPressedDispatcher().onBackPressed();
            }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen window flags are set before super.onCreate and setContentView, so the
        // window is configured before its content is laid out.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_questions_view);

        //IDs of the Navigation Drawer
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        menuButton = findViewById(R.id.action_menu_presenter);

        mainContent = findViewById(R.id.main_content);
        optionsLayout = findViewById(R.id.options_layout);
        questionView = findViewById(R.id.question_view);
        questionCounter = findViewById(R.id.no_of_questions_view);
        shareButton = findViewById(R.id.share_que_btn);
        nextButton = findViewById(R.id.next_btn);

        //MediaPlayer setups
        final MediaPlayer levelLoseSound = MediaPlayer.create(this, R.raw.level_lose);
        // Both result players are created once per activity and reused by the result branches:
        // levelLoseSound for scores up to 12, applauseSound for 13 and above.
        final MediaPlayer applauseSound = MediaPlayer.create(this, R.raw.applause_wav);

        //share function
        shareButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            // Shares the question on screen, together with its four options. After the last next
            // questionIndex is one past the end and the last question stays shown.
            int shown = Math.min(questionIndex, questions.size() - 1);
            String shareQuestion = questions.get(shown).question;
            String shareOptionA = questions.get(shown).optionA;
            String shareOptionB = questions.get(shown).optionB;
            String shareOptionC = questions.get(shown).optionC;
            String shareOptionD = questions.get(shown).optionD;

            // Produces the question followed by one line per option in A to D order, e.g. "...?\nA
            // : init() \nB : start()" and so on.
            String shareMessage= shareQuestion + "\nA : " + shareOptionA + "\nB : " + shareOptionB + "\nC : " + shareOptionC +
                    "\nD : " + shareOptionD;

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject here");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "Share using"));

        }
        });

        //AdMob SetUps
        MobileAds.initialize(this, getString(R.string.admob_id));

        //Interstitial Advertisement
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The listener is added after loadAd, and onAdLoaded shows the ad as soon as loading
        // completes, so the interstitial can appear at any point during the quiz.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the interstitial if it is ready.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        resultDialog = new Dialog(this, R.style.AnimateDialog);
        questions = new ArrayList<>();

        // Each entry passes the question text, four option texts and, last, a string that repeats
        // one of those options exactly.
        questions.add(new Question("While using threads which of the following is incorrect? ",
                "You invoke the Run method",
                "You implement Runnable interface",
                "You extend from Thread class",
                "You call the start method ",
                "You invoke the Run method"));

        questions.add(new Question("What is the name of the method used to schedule a thread for execution?",
                "init() ",
                "start()",
                "run() ",
                "resume() ",
                "run() "));

        questions.add(new Question("How is a variable accessed from another file?",
                "via the extern specifier",
                "via the auto specifier",
                "via the global specifier",
                "via the pointer specifier",
                "via the extern specifier"));

        // The answer "before compilation)" includes the closing parenthesis to match option A
        // character for character; editing one without the other breaks the tag match.
        questions.add(new Question("The statement\n#include\"filename.h\"\nis replaced by the constants of \"filename.h\"",
                "before compilation)",
                "after compilation",
                "during execution",
                "during typing of the program",
                "before compilation)"));

        questions.add(new Question("Which of the following functions need a filename?",
                "fread",
                "fclose",
                "fopen",
                "none of these",
                "fopen"));

        questions.add(new Question("What is/are the purpose/purposes of buffer cache?",
                "File system recovery",
                "Allocate memory",
                "Speed up read/write",
                "All Options",
                "Speed up read/write"));

        questions.add(new Question("In programming, a series of logically ordered steps that lead to a required result is called",
                "a compiler",
                "a program",
                "a data structure",
                "an algorithm",
                "an algorithm"));

        questions.add(new Question("What kind of languages are COBOL, Java, C# and Basic?",
                "1GL",
                "2GL",
                "3GL",
                "4GL",
                "3GL"));

        questions.add(new Question("Which is a typical language for programming inside Web pages?",
                "JavaScript",
                "HTML",
                "COBOL",
                "XML",
                "JavaScript"));

        questions.add(new Question("Which of the following converts source code into machine code at each runtime?",
                "linker",
                "compiler",
                "interpreter",
                "object encoder",
                "interpreter"));

        questions.add(new Question("Assuming that + and * are arithmetic operators (addition and multiplication), to what does the expression 2 + 4 * 5 + 1 evaluate?",
                "36",
                "31",
                "26",
                "23",
                "23"));

        questions.add(new Question("Which is a typical kind of variable for keeping an ordered set of values in memory, that can be referenced as e.g. A[3], A[n+1] etc. ?",
                "file",
                "array",
                "string",
                "container",
                "array"));

        questions.add(new Question("AND, OR and NOT are logical operators. What data type is expected for their operands?",
                "integer",
                "boolean",
                "decimal",
                "character",
                "boolean"));

        questions.add(new Question("In many programming languages, \u2018otherwise\u2019 and \u2018else\u2019 are part of which building block?",
                "loop",
                "counter",
                "selection",
                "list structure",
                "selection"));

        questions.add(new Question("(In most programming languages), which statement would be used in the definition of a function, to indicate the resulting value when this function is called",
                "result = x",
                "reply x",
                "send x",
                "return x",
                "return x"));

        questions.add(new Question("\u2018Tracing\u2019, \u2018stepping\u2019 and \u2018breakpoint\u2019 are typical terms belonging to which programming development aspect?",
                "debugging",
                "compilation",
                "version control",
                "project planning",
                "debugging"));

        questions.add(new Question("Which term describes the mechanism of a function calling itself ?",
                "encapsulation",
                "inheritance",
                "recursion",
                "polymorphism",
                "recursion"));

        questions.add(new Question("Step by step instructions written to solve any problem is called?",
                "pseducode",
                "algorithm",
                "assembler",
                "class",
                "algorithm"));

        questions.add(new Question("Diagramatic or symbolic representation of an algorithm is called",
                "Data-Flow diagram",
                "E-R diagram",
                "Flowchart",
                "All Options",
                "Flowchart"));

        questions.add(new Question("Object oriented programming method is followed in",
                "C programming language",
                "C++ programming language",
                "C# programming language",
                "Both [B] and [C]",
                "Both [B] and [C]"));



        // Every option button routes taps to checkAnswer with itself; the cast assumes each of the
        // first four children is a Button.
        for (int  i = 0; i < 4 ; i++) {
            optionsLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer(ProgrammingProfessionalActivity.this,(Button) v);
                }
            });
        }

        // Shows the 1-based position, e.g. "1/20" for questionIndex 0; the int sum questionIndex+1
        // is evaluated before the string join.
        questionCounter.setText(questionIndex+1 + "/" + questions.size());
        // Locked until animateText has given option D its text and tag.
        setOptionsEnabled(false);
        // Starting the chain on the question view also starts the option chain through its
        // onAnimationStart, since optionIndex is still 0.
        animateText(questionView, 0, questions.get(questionIndex).question);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dims the button and locks it until the next answer. Re-enabling the options
                // resets their tint to the base colour; they then stay locked until animateText has
                // given option D its new text and tag, and after the last question they stay locked.
                nextButton.setEnabled(false);
                nextButton.setAlpha(0.7f);
                setOptionsEnabled(true);
                setOptionsEnabled(false);
                questionIndex++;
                // After the twentieth press of next, questionIndex equals 20 and no further
                // question is loaded; the result dialog takes the animation's place.
                if (questionIndex  == questions.size()) {
                    // Bands by correct answers out of 20: 0 to 7 the fail layout, 8 to 12 the 50
                    // layout, 13 to 19 the 70 layout, exactly 20 the 100 layout. For a score of 13
                    // the first two tests fail and the 70 layout with applause is chosen.
                    if (score <= 7){
                        resultDialog.setContentView(R.layout.activity_fail_20_layout);

                        Button replayBtn = resultDialog.findViewById(R.id.try_again_btn);
                        Button shareBtn = resultDialog.findViewById(R.id.share_btn);

                        //effects
                        levelLoseSound.start();

                        //share score
                        replayBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Starts a fresh instance of this quiz with all fields at their
                                // initial values; this instance is not finished and stays below it
                                // in the back stack.
                                Intent intentAgain = new Intent(getApplicationContext(), ProgrammingProfessionalActivity.class);
                                startActivity(intentAgain);
                            }
                        });
                        shareBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // QuizUtils.buildIntent receives the action, the MIME type and a
                                // subject extra; the text extra is added separately below.
                                Intent shareIntent = QuizUtils.buildIntent(Intent.ACTION_SEND, "text/plain",
                                        Intent.EXTRA_SUBJECT, "Your subject here");
                                String shareMessage = "Hey! I just played Quiz Box and it's WONDERFUL!";

                                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                startActivity(Intent.createChooser(shareIntent, "Share using"));
                            }
                        });
                        // The transparent window background lets the dialog layout's own drawing
                        // show without the window's default background.
                        Objects.requireNonNull(resultDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    }

                    else if (score <= 12) {
                        // Scores 8 to 12 get the 50 layout but the same lose sound and retry
                        // wiring as the fail band.
                        resultDialog.setContentView(R.layout.activity_pass_50_layout);

                        Button replayBtn = resultDialog.findViewById(R.id.try_again_btn);
                        Button shareBtn = resultDialog.findViewById(R.id.share_btn);

                        //effects
                        levelLoseSound.start();

                        //share score
                        replayBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intentAgain = new Intent(getApplicationContext(), ProgrammingProfessionalActivity.class);
                                startActivity(intentAgain);
                            }
                        });
                        shareBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent shareIntent = QuizUtils.buildIntent(Intent.ACTION_SEND, "text/plain",
                                        Intent.EXTRA_SUBJECT, "Your subject here");
                                String shareMessage = "Hey! I just played Quiz Box and it's WONDERFUL!";

                                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                startActivity(Intent.createChooser(shareIntent, "Share using"));
                            }
                        });
                        Objects.requireNonNull(resultDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    }

                    else if (score <= 19) {
                        resultDialog.setContentView(R.layout.activity_pass_70_layout);

                        // The 70 and 100 layouts name their replay button nl_btn instead of
                        // try_again_btn; both still restart this same quiz.
                        Button replayBtn = resultDialog.findViewById(R.id.nl_btn);
                        Button shareBtn = resultDialog.findViewById(R.id.share_btn);

                        //effects

                        applauseSound.start();

                        //share score
                        replayBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent nxt = new Intent(getApplicationContext(), ProgrammingProfessionalActivity.class);
                                startActivity(nxt);
                            }
                        });
                        shareBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent shareIntent = QuizUtils.buildIntent(Intent.ACTION_SEND, "text/plain",
                                        Intent.EXTRA_SUBJECT, "Your subject here");
                                String shareMessage = "Hey! I just played Quiz Box and it's WONDERFUL!";

                                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                startActivity(Intent.createChooser(shareIntent, "Share using"));
                            }
                        });
                        Objects.requireNonNull(resultDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    }

                    else if (score == 20) {
                        resultDialog.setContentView(R.layout.activity_pass_100_layout);

                        Button replayBtn = resultDialog.findViewById(R.id.nl_btn);
                        Button shareBtn = resultDialog.findViewById(R.id.share_btn);

                        //effects

                        applauseSound.start();

                        //share score
                        replayBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent replay = new Intent(getApplicationContext(), ProgrammingProfessionalActivity.class);
                                startActivity(replay);
                            }
                        });
                        shareBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent shareIntent = QuizUtils.buildIntent(Intent.ACTION_SEND, "text/plain",
                                        Intent.EXTRA_SUBJECT, "Your subject here");
                                String shareMessage = "Hey! I just played Quiz Box and it's WONDERFUL!";

                                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                startActivity(Intent.createChooser(shareIntent, "Share using"));
                            }
                        });
                        Objects.requireNonNull(resultDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        resultDialog.onBackPressed();
                    }

                    else {
                        // A score above 20 ends here with no dialog shown, and the next button
                        // stays locked since it was disabled above.
                        return;
                    }

                    // The dialog is shown once per finished quiz; the return keeps the code below
                    // from indexing questions at position 20.
                    resultDialog.show();
                    return;
                }
                // Resetting to 0 is required so the new chain starts again at option A; left at 4,
                // the onAnimationStart check would skip every option, and they would keep the old
                // texts and stay locked.
                optionIndex = 0;
                animateText(questionView, 0, questions.get(questionIndex).question);
            }
        });

        //Side Menu
        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(this);

        // Both the menu button listener and the drawer listener receive this activity to act on.
        menuButton.setOnClickListener(new MenuClickListener(this));

        drawerLayout.setScrimColor(getResources().getColor(R.color.cat_heading));
        drawerLayout.addDrawerListener(new DrawerStateListener(this));
    }

    //disable and enable the buttons
    public final void setOptionsEnabled(boolean enabled)
    {
        // Only the first four children are touched. Enabling also resets each tint to #2133A0,
        // clearing the red and green set by checkAnswer; disabling leaves tints as they are, so
        // the feedback stays visible until next is pressed.
        for (int i = 0; i < 4; i++) {
            optionsLayout.getChildAt(i).setEnabled(enabled);
            if (enabled) {
                optionsLayout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2133A0")));
            }
        }
    }

    //for the animation of the question text

    public final void animateText(View view, final int value, final String text) {

        // value 0 fades and shrinks the view to nothing, value 1 brings it back at full size, each
        // over 500 ms after a 100 ms delay. setListener replaces the listener on the view's
        // animator, so each call's callbacks see that call's value and text.
        view.animate().alpha(value).scaleX(value).scaleY(value).setDuration(500).setStartDelay(100).setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Each fade-out start launches the fade-out of the next option, so the chain runs
                // question, A, B, C, D. The question starts A with optionIndex going 0 to 1, A
                // starts B (1 to 2), B starts C, C starts D (3 to 4), and D's start sees 4 and
                // stops; fade-ins with value 1 never extend the chain.
                if (value == 0 && optionIndex < 4) {
                        //the text animation onStart
                    String option = "";
                    // optionIndex values 0 to 3 map to optionA to optionD of the current question.
                    if (optionIndex == 0) {
                        option = questions.get(questionIndex).optionA;
                    } else if (optionIndex == 1) {
                        option = questions.get(questionIndex).optionB;
                    } else if (optionIndex == 2) {
                        option = questions.get(questionIndex).optionC;
                    } else if (optionIndex == 3) {
                        option = questions.get(questionIndex).optionD;
                    }
                    animateText(optionsLayout.getChildAt(optionIndex), 0, option);
                    optionIndex++;
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onAnimationEnd(Animator animation) {
                //the text animation onEnd
                if (value == 0){
                    try {
                        ((TextView) view).setText(text);
                        questionCounter.setText(questionIndex+1 + "/" + questions.size());

                    }
                    catch (ClassCastException e){
                        ((Button) view).setText(text);

                    }
                    // The tag carries the exact option text that checkAnswer and findViewWithTag
                    // compare with the answer.
                    view.setTag(text);
                    // Option D is the last of the chain, so all four now hold this question.
                    if (view == optionsLayout.getChildAt(3)) setOptionsEnabled(true);

                    // Fades the view back in with its new text, which was swapped while the view
                    // was invisible.
                    animateText(view, 1, text);
                }
            }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

}
