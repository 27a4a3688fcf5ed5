/*
 * Runs a ten-question multiple-choice marketing quiz on one screen, with a navigation drawer, an
 * interstitial ad and a score-based result dialog. onCreate builds the question list and wires the
 * views. animateText fades a view out, swaps its text and fades it back in, and its start callback
 * carries that fade through the four option buttons, using answerIndex as the counter. A tap on an
 * option goes to checkAnswer, which scores it, tints the right and wrong buttons and unlocks Next.
 * Next advances questionIndex and either starts the cascade for the next question or, after the
 * last one, shows a result layout picked by score.
 */
package com.velbedex.jkquiz.Category_Levels.Marketing;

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

import app.drawer.marketing.MarketingBeginnerDrawerListener;
import app.drawer.marketing.MarketingBeginnerNavClickListener;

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

public class MarketingBeginnerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Each Question supplies its text, options A to D and an answer string; the answer must equal
     * one option's text exactly, because the correct button is found by its tag.
     */
    public List<Question> questions;
    /**
     * Position of the next option the cascade fills, from 0 to 4; 4 means all four option
     * animations have started. Next resets it to 0 before each new question.
     */
    public int answerIndex = 0;
    /**
     * Zero-based position of the current question; it reaches questions.size() only after the last
     * Next, and that is what opens the result dialog.
     */
    public int questionIndex = 0;
    /**
     * Count of correct answers. It rises at most once per question because checkAnswer disables
     * every option before scoring, so with ten questions it ranges from 0 to 10.
     */
    public int score = 0;

    public TextView questionView, questionCounter;
    public LinearLayout optionsLayout;
    public Button nextButton, shareButton, menuButton;
    public InterstitialAd interstitialAd;
    /**
     * A single dialog is reused, and each result branch replaces its content view before showing
     * it.
     */
    public Dialog resultDialog;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public LinearLayout mainContent;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is set before super.onCreate and setContentView, so the window is
        // already full screen when the layout is attached.
        getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_questions_view );

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        menuButton = findViewById(R.id.action_menu_presenter);
        mainContent = findViewById(R.id.main_content);
        optionsLayout = findViewById(R.id.options_layout);
        questionView = findViewById(R.id.question_view);
        questionCounter = findViewById(R.id.no_of_questions_view);
        shareButton = findViewById(R.id.share_que_btn);
        nextButton = findViewById(R.id.next_btn);

        // Both players are created once here and captured by the Next handler: y plays for scores
        // up to 4, x for scores of 5 and above.
        MediaPlayer y = MediaPlayer.create(this,R.raw.level_lose);
        MediaPlayer x = MediaPlayer.create(this, R.raw.applause_wav);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Shares the question currently on screen together with its four options. After
                // the last Next the index is one past the end and the last question stays shown.
                int shown = Math.min(questionIndex, questions.size() - 1);
                String shareBody = questions.get(shown).question+"\nA : "+questions.get(shown).optionA+"\nB : "+questions.get(shown).optionB+"\nC : "+questions.get(shown).optionC+"\nD : "+questions.get(shown).optionD;
                String shareSub = "Your subject here";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share using"));

            }
        });
        MobileAds.initialize(this,getString(R.string.admob_id));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Shows the interstitial as soon as a load completes, so it can appear over the quiz at
        // any point; the isLoaded check guards the show call.
        interstitialAd.setAdListener(new AdListener() {
            @Override public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });

        resultDialog = new Dialog ( MarketingBeginnerActivity.this, R.style.AnimateDialog );
        // Entries are shown in the order they are added; the last constructor argument repeats,
        // word for word, the text of one of the four options.
        questions = new ArrayList<>();

        questions.add( new Question("What is the stage of PLC", "Introduction", "Growth", "Maturity & Decline","All options","All options"));
        questions.add( new Question("Market control process consists", "Correcting Deviations", "Performance Appraisal", "Formation of Performance standards ","All options","All options"));
        questions.add( new Question("The marketing plan provides both", "The vision and control", "The vision and the post", "The vision and the direction","The vision and the cost","The vision and the direction"));
        questions.add( new Question("\"A marketing policy is a statement of a course of action which will be followed under a given set of circumstances.\" Who said it?", "Martin Hale", "William J. Stanton", "Manson and Rath","None of these","William J. Stanton"));
        questions.add( new Question("Marketing research does not normally", "Provide a continuous source of information", "Gather environmental information", "Relate to all aspects of marketing operations","Describe the current situation","Provide a continuous source of information"));
        questions.add( new Question("Which of the following is not factors of the demand variable, according to Philip Kotler?", "Competition Variable", "Customer Variable", "Environment Variable","All of the above","Customer Variable"));
        questions.add( new Question("Which of the following is not controllable variable of marketing management?", "Economic Environment", "Competitive Environment", "Technological Environment","Science Environment","Economic Environment"));
        questions.add( new Question("The marketing concerns requires both fixed capital and", "Share Capital", "Flexible Capital", "Working Capital","Long-term Capital","Working Capital"));
        questions.add( new Question("Promotion mix is the particular combination of promotional tools used by a company to _____ with its audiences.", "Communicate", "Plan", "Help","Purchasing Decision","Communicate"));
        questions.add( new Question("Internet Marketing does not deal with", "Advertising", "Display Advertising", "Interactive Marketing","E-mail Marketing and Web advertising","Display Advertising"));


        // The first four children of optionsLayout serve as options A to D and must be Buttons,
        // because the click handler casts the tapped view.
        for (int i = 0; i < 4; i++) {
            optionsLayout.getChildAt (i ).setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer (MarketingBeginnerActivity.this, (Button) v);
                }
            });
        }

        // Starts at "1/10"; animateText rewrites it each time a fade-out ends.
        questionCounter.setText (( questionIndex  + 1 ) + "/" + questions.size ());
        // Locked until animateText has given option D its text and tag.
        setOptionsEnabled ( false );
        // answerIndex is 0 here, so the cascade fills options A through D in turn after the
        // question starts fading.
        animateText ( questionView,  0, questions.get (  questionIndex  ).question);

        nextButton.setOnClickListener (new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Next stays dimmed and disabled until checkAnswer re-enables it, so a question
                // cannot be skipped without an answer.
                nextButton.setEnabled( false );
                nextButton.setAlpha ( 0.7f );
                // Re-enabling resets the green and red answer tints to the default colour. The
                // options then stay locked until animateText has given option D its new text and
                // tag, and after the last question they stay locked.
                setOptionsEnabled ( true );
                setOptionsEnabled ( false );

                // Pre-increment: after the tenth question the index becomes 10, equal to size(),
                // and a result is shown; for any smaller value the next question is animated.
                if (  ++questionIndex  == questions.size ()) {
                    // Score bands: 0–2 fail, 3–4 the 50 layout, 5–9 the 70 layout, exactly 10 the
                    // 100 layout. For example, a score of 4 skips this branch and reaches the
                    // next, which shows the 50 layout with the losing sound and a retry.
                    if (  score  <= 2) {
                        resultDialog.setContentView( R.layout.activity_fail_20_layout );
                        Button tryAgain = resultDialog.findViewById ( R.id.try_again_btn ),
                                share = resultDialog.findViewById( R.id.share_btn );

                        y.start();
                        tryAgain.setOnClickListener( new View.OnClickListener() {
                            @Override public void onClick(View view) {

                                // Starts a fresh instance of this activity; the current one is not
                                // finished, so it stays on the back stack beneath.
                                Intent q = new Intent ( getApplicationContext (), MarketingBeginnerActivity.class );
                                startActivity ( q );
                            }
                        } );

                        share.setOnClickListener( new View.OnClickListener() {
                            @Override public void onClick(View view) {
                                Intent intent = QuizUtils.buildIntent ( Intent.ACTION_SEND, "text/plain", Intent.EXTRA_SUBJECT, "Your subject here" );
                                intent.putExtra( Intent.EXTRA_TEXT, "Hey! I just played Quiz Box and it's WONDERFUL!" );
                                startActivity( Intent.createChooser( intent, "Share using" ) );
                            }
                        } );

                        // Clears the window background so only the layout's own drawing shows;
                        // requireNonNull throws if the dialog has no window.
                        Objects.requireNonNull ( resultDialog.getWindow() ).setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
                        resultDialog.show();

                    } else if (  score  <= 4) {
                        resultDialog.setContentView( R.layout.activity_pass_50_layout );
                        Button tryAgain = resultDialog.findViewById ( R.id.try_again_btn ),
                                share = resultDialog.findViewById( R.id.share_btn );

                        y.start();

                        tryAgain.setOnClickListener( new View.OnClickListener() {
                            @Override public void onClick(View view) {

                                Intent q = new Intent ( getApplicationContext (), MarketingBeginnerActivity.class );
                                startActivity ( q );

                            }
                        } );

                        share.setOnClickListener( new View.OnClickListener() {
                            @Override public void onClick(View view) {
                                Intent intent = QuizUtils.buildIntent ( Intent.ACTION_SEND, "text/plain", Intent.EXTRA_SUBJECT, "Your subject here" );
                                intent.putExtra( Intent.EXTRA_TEXT, "Hey! I just played Quiz Box and it's WONDERFUL!" );
                                startActivity( Intent.createChooser( intent, "Share using" ) );
                            }
                        } );

                        Objects.requireNonNull ( resultDialog.getWindow() ).setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
                        resultDialog.show();

                    } else if ( score  <= 9) {
                        resultDialog.setContentView( R.layout.activity_pass_70_layout );
                        Button tryAgain = resultDialog.findViewById ( R.id.nl_btn  ),
                                share = resultDialog.findViewById( R.id.share_btn );

                        x.start();

                        // In this layout the button named tryAgain is the nl_btn view and opens
                        // MarketingProfessionalActivity instead of restarting.
                        tryAgain.setOnClickListener( new View.OnClickListener() {
                            @Override public void onClick(View view) {

                                Intent q = new Intent ( getApplicationContext (), MarketingProfessionalActivity.class );
                                startActivity ( q );

                            }
                        } );

                        share.setOnClickListener( new View.OnClickListener() {
                            @Override public void onClick(View view) {
                                Intent intent = QuizUtils.buildIntent ( Intent.ACTION_SEND, "text/plain", Intent.EXTRA_SUBJECT, "Your subject here" );
                                intent.putExtra( Intent.EXTRA_TEXT, "Hey! I just played Quiz Box and it's WONDERFUL!" );
                                startActivity( Intent.createChooser( intent, "Share using" ) );
                            }
                        } );

                        Objects.requireNonNull ( resultDialog.getWindow() ).setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
                        resultDialog.show();

                    } else if ( score  == 10) {
                        resultDialog.setContentView( R.layout.activity_pass_100_layout );
                        Button tryAgain = resultDialog.findViewById ( R.id.nl_btn  ),
                                share = resultDialog.findViewById( R.id.share_btn );

                        x.start();

                        tryAgain.setOnClickListener( new View.OnClickListener() {
                            @Override public void onClick(View view) {

                                Intent q = new Intent ( getApplicationContext (), MarketingProfessionalActivity.class );
                                startActivity ( q );

                            }
                        } );

                        share.setOnClickListener( new View.OnClickListener() {
                            @Override public void onClick(View view) {
                                Intent intent = QuizUtils.buildIntent ( Intent.ACTION_SEND, "text/plain", Intent.EXTRA_SUBJECT, "Your subject here" );
                                intent.putExtra( Intent.EXTRA_TEXT, "Hey! I just played Quiz Box and it's WONDERFUL!" );
                                startActivity( Intent.createChooser( intent, "Share using" ) );
                            }
                        } );

                        Objects.requireNonNull ( resultDialog.getWindow() ).setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
                        resultDialog.show();

                    }

                } else {
                     // Resetting answerIndex makes the next cascade start at option A again;
                     // without it the index would stay at 4 and no option would receive new text.
                     answerIndex = 0;
                    animateText ( questionView, 0, questions.get (  questionIndex  ).question);
                }

            }
        });
        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(this);
        menuButton.setOnClickListener(new MarketingBeginnerNavClickListener(this));
        drawerLayout.setScrimColor(getResources().getColor(R.color.cat_heading));
        drawerLayout.addDrawerListener(new MarketingBeginnerDrawerListener(this));
    }

    /**
     * Returns true for every item, including ids not matched below, so the drawer treats every tap
     * as handled.
     */
    @Override public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home) {
            startActivity(new Intent(getApplicationContext(), MenuHomeScreenActivity.class));
            // After the home screen is started, a back press is sent through the dispatcher to
            // leave this quiz screen.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (item.getItemId() == R.id.rate) {
            try {
                // Opens the store page through the market scheme; if no app handles that scheme,
                // the catch opens the web address instead.
                Intent rate = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "com.velbedex.jkquiz"));
                startActivity(rate);
            } catch (ActivityNotFoundException e) {
                Intent rate = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.quizapp.example"));
                startActivity(rate);
            }

        } else if (item.getItemId() == R.id.logout) {

            // Signs out, opens the login screen and finishes this activity, so Back cannot return
            // to the quiz.
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
            finish();    

        } else if (item.getItemId() == R.id.user_profile) {
            Intent intent = new Intent(getApplicationContext(), UserProfileActivity.class);
            startActivity(intent);

        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first; only when it is already shut does Back go on to the
        // dispatcher.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * With answerState 0 the view shrinks and fades to nothing over 500 ms after a 100 ms delay,
     * then receives the new text; with answerState 1 it grows back to full size and opacity, and
     * both callbacks do nothing. Example trace for one question: the question's fade starts and
     * launches A's fade; A's start launches B's, B's launches C's, C's launches D's, and D's start
     * finds answerIndex at 4 and stops.
     */
    public final void animateText(final View view, final int answerState, final String text) {
        view.animate()
                .alpha( answerState )
                .scaleX( answerState )
                .scaleY( answerState )
                .setDuration(500)
                .setStartDelay(100)
                .setInterpolator(new DecelerateInterpolator () )
                .setListener(new Animator.AnimatorListener () {
                    @Override public void onAnimationStart(Animator animation) {
                        // Only fade-outs extend the cascade; the fade-ins started by revealText
                        // pass 1 and therefore never start another option.
                        if ( answerState  == 0) {
                            if (  answerIndex  < 4) {
                                String option = "";
                                if (  answerIndex  == 0) {
                                    option = questions.get(  questionIndex  ).optionA;
                                } else if (  answerIndex  == 1) {
                                    option = questions.get(  questionIndex  ).optionB;
                                } else if (  answerIndex  == 2) {
                                    option = questions.get(  questionIndex  ).optionC;
                                } else if (  answerIndex  == 3) {
                                    option = questions.get(  questionIndex  ).optionD;
                                }

                                // Each option's own start callback reads answerIndex again, so the
                                // count moves forward one option per started fade-out.
                                animateText ( optionsLayout.getChildAt (  answerIndex  ), 0, option );
                                 answerIndex ++;
                            }
                        }
                    }
                    @SuppressLint("SetTextI18n")
                    @Override public void onAnimationEnd(Animator animation) {
                        // The text is swapped only after the fade-out ends, while the view is
                        // invisible and scaled to zero.
                        if ( answerState  == 0) {
                            try {
                                ((TextView) view).setText(text);
                                // The counter is rewritten at the end of every fade-out, the
                                // question's and each option's, so it always shows questionIndex +
                                // 1.
                                questionCounter.setText (( questionIndex  + 1 ) + "/" + questions.size ());
                            } catch (ClassCastException ex) {
                                ((Button) view).setText(text );
                            }

                            // The tag mirrors the displayed text; checkAnswer locates the correct
                            // button by matching this tag against the answer string.
                            view.setTag(text);
                            // Option D is the last of the cascade, so all four now hold this question.
                            if (view == optionsLayout.getChildAt(3)) setOptionsEnabled(true);

                            // Fades the view back in with answerState 1, which ends the chain for
                            // this view.
                            revealText (MarketingBeginnerActivity.this,view, 1, text );
                        }
                    }
                    @Override public void onAnimationCancel(Animator animation) {/*Not implemented*/}
                    @Override public void onAnimationRepeat(Animator animation) {/*Not implemented*/}
                });
    }

    /**
     * Enabling also repaints all four options in the default blue. Disabling leaves the tints as
     * they are, so the green and red marks stay visible until Next resets them.
     */
    public final void setOptionsEnabled(boolean enabled) {
        for (int  i  = 0; i < 4; i++) {
            optionsLayout.getChildAt (  i  ).setEnabled ( enabled );
            
            if (enabled) {
                optionsLayout.getChildAt (  i  ).setBackgroundTintList(
                        ColorStateList.valueOf(Color.parseColor("#2133A0"))
                );
            }
        }
    }

    /**
     * Disables all options first, so a second tap on the same question cannot raise the score
     * again, then unlocks Next for moving on.
     */
    public static void checkAnswer(MarketingBeginnerActivity activity, Button selectedOption) {
        activity.setOptionsEnabled(false);
        activity.nextButton.setEnabled(true );

        MediaPlayer player;
        Button correctOption;

        // The value returned by QuizUtils.setAlphaAndGetTag is compared with the stored answer text. On a
        // match the score goes up by exactly one.
        if (QuizUtils.setAlphaAndGetTag(activity.nextButton,1f,selectedOption).equals(activity.questions.get(activity.questionIndex).answer)) { activity.score++;
            player = MediaPlayer.create(activity, R.raw.ding);
            correctOption = selectedOption;

        } else {
            player = MediaPlayer.create(activity, R.raw.wrong_buzzer);
            // On a miss the chosen button turns red and the correct one is looked up by tag.
            // findViewWithTag returns null when no option's tag equals the answer, so each answer
            // string must match its option text exactly; for example, "Display Advertising"
            // matches option B's tag.
            Button wrongOption = selectedOption;
            QuizUtils.setTint("#FF2B55", wrongOption);
            correctOption = (Button) activity.optionsLayout.findViewWithTag(activity.questions.get(activity.questionIndex).answer);
        }
        // Paints the correct button green, which is the chosen button itself on a hit, and passes
        // the ding or buzzer player to the helper.
        QuizUtils.setTintAndPlay("#14E39A", correctOption, player);
    }

    /**
     * Thin static wrapper around animateText; onAnimationEnd uses it with answerState 1 to fade a
     * view back in after its text changes.
     */
    public static void revealText(MarketingBeginnerActivity activity, View view, int answerState, String text) { activity.animateText ( view,  answerState,  text );
    }
}
