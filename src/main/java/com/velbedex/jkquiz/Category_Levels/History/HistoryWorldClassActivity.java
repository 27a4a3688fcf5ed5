/*
 * Runs a single quiz round of thirty history questions, with a side drawer for navigation, a share
 * button for the current question and an interstitial ad shown as soon as it loads. onCreate
 * builds the question list and wires every listener, then starts animateText, which fades out the
 * question and, through its start callbacks, each of the four options in turn. As each option is
 * rewritten it gets its new text as its tag, and the last one unlocks the options. checkAnswer
 * compares the tapped option's tag with the answer, scores it and tints the options, and Next then
 * advances questionIndex. After the last question, a result dialog chosen by score ends the round.
 * The fields optionIndex, questionIndex and score are shared by the click handlers and the
 * animation callbacks, so the order in which those run decides what is shown.
 */
package com.velbedex.jkquiz.Category_Levels.History;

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
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.drawer.history.HistoryWorldClassDrawerListener;
import app.drawer.history.HistoryWorldClassNavClickListener;
import app.common.util.helper.QuizUtils;
import app.quiz.core.Question;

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

public class HistoryWorldClassActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Position in the animation chain: the option that the next start callback will fill, from 0
     * for A to 4 once D has been started. Next sets it back to 0 before each new question.
     */
    public int optionIndex = 0;
    /**
     * Index into questions of the question being answered. It runs from 0 up to questions.size(),
     * and reaching the size marks the end of the round.
     */
    public int questionIndex = 0;
    /**
     * Number of correct answers so far, from 0 up to the thirty questions. Only the final
     * thresholds in the Next handler read it.
     */
    public int score = 0;

    /**
     * Built once in onCreate. Its content view is picked only when the round ends, according to
     * the score.
     */
    public Dialog resultDialog;

    public TextView questionView, questionCountView;
    public Button shareQueButton, nextButton, actionMenuButton;

    public InterstitialAd interstitialAd;

    public LinearLayout optionsLayout,mainContent;

    /**
     * Each entry carries the question text, four option strings and the answer. The answer must
     * equal one option's text exactly, because answers are matched by tag string.
     */
    public List<Question> questions;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    /**
     * Called from each option's click listener. It locks all four options so only one answer
     * counts per question and enables Next. The selected option turns green with a ding when
     * correct. Otherwise it turns red, and the option holding the answer is found by tag, tinted
     * green and played with the buzzer.
     */
    public static void checkAnswer(HistoryWorldClassActivity activity, Button selectedOption) {
        activity.setOptionsEnabled(false);
        activity.nextButton.setEnabled(true);

        // The returned value is compared as the selected option's tag, which animateText set to
        // the option's text. So a correct answer means the option text equals the answer string,
        // and the score rises by one.
        if (QuizUtils.setAlphaAndGetTag(activity.nextButton, 1.0f, selectedOption).equals(activity.questions.get(activity.questionIndex).answer)) {
            activity.score++;
            QuizUtils.setTintAndPlay("#14E39A", selectedOption, MediaPlayer.create(activity, R.raw.ding));
        } else {
            MediaPlayer buzzer = MediaPlayer.create(activity, R.raw.wrong_buzzer);
            QuizUtils.setTint("#FF2B55", selectedOption);
            // Searches the options layout for the view whose tag equals the answer. This relies on
            // animateText having tagged all four options with their current text.
            Button correctOption = activity.optionsLayout.findViewWithTag(activity.questions.get(activity.questionIndex).answer);
            QuizUtils.setTintAndPlay("#14E39A", correctOption, buzzer);
        }
    }

    /**
     * Static route back into animateText. onAnimationEnd uses it with alpha 1 to fade a rewritten
     * view back in, and with alpha 1 the callbacks do nothing, so the chain stops there.
     */
    public static void showText(HistoryWorldClassActivity activity, View v, int alpha, String q) {
        activity.animateText(v, alpha, q);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Home opens the menu screen and then passes a back press to the activity's back
        // dispatcher.
        if (item.getItemId() == R.id.home) {

            startActivity(new Intent(getApplicationContext(), MenuHomeScreenActivity.class));
            getOnBackPressedDispatcher().onBackPressed();
        }
        else if (item.getItemId() == R.id.rate) {
            // First tries the store app through a market URI. If no activity can handle that
            // intent, it falls back to opening a web page.
            try {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.velbedex.jkquiz")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.quizapp.example")));
            }
        }

        else if (item.getItemId() == R.id.user_profile) {

            startActivity(new Intent(getApplicationContext(), UserProfileActivity.class));
        }
        else if (item.getItemId() == R.id.logout) {

            // Signs the user out of Firebase before opening the login screen, and finishes this
            // quiz so it is not left on the back stack.
            FirebaseAuth.getInstance().signOut();

            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        }
        // Returning true marks the tapped item as handled and selected for every menu id,
        // including ones no branch matches.
        return true;
    }

    @Override
    public void onBackPressed() {

        // A back press with the drawer open only closes the drawer. Otherwise it is handed to the
        // back dispatcher.
        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.drawerLayout.closeDrawer(Gravity.START);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The fullscreen flag goes on the window before super.onCreate and setContentView, so the
        // layout is inflated into a window that already has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_questions_view);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        actionMenuButton = findViewById(R.id.action_menu_presenter);
        mainContent = findViewById(R.id.main_content);

        optionsLayout = findViewById(R.id.options_layout);
        questionView = findViewById(R.id.question_view);
        questionCountView = findViewById(R.id.no_of_questions_view);
        shareQueButton = findViewById(R.id.share_que_btn);
        nextButton = findViewById(R.id.next_btn);

        final MediaPlayer losingSound;
        final MediaPlayer winningSound;

        // The end-of-round sounds are created once per activity and captured by the Next handler's
        // closures. Each result branch starts one of them.
        losingSound = MediaPlayer.create(this, R.raw.level_lose);
        winningSound = MediaPlayer.create(this, R.raw.applause_wav);
        shareQueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Shares the question currently on screen, with the four options labelled A to D.
                // After the last Next the index is one past the end and the last question stays
                // shown.
                int shown = Math.min(questionIndex, questions.size() - 1);
                String questionText = questions.get(shown).question;
                String optionA = questions.get(shown).optionA;
                String optionB = questions.get(shown).optionB;
                String optionC = questions.get(shown).optionC;
                String optionD = questions.get(shown).optionD;
                String shareText = questionText + "\n" + "A : " + optionA + "\nB : " + optionB + "\nC : " + optionC + "\nD : " + optionD;
                intent.putExtra(Intent.EXTRA_SUBJECT, "Your subject here");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(intent, "Share using"));
            }
        });

        // Starts loading an interstitial ad as soon as the screen is created. The listener below
        // shows it the moment a load completes, so the ad can appear over the first question.
        MobileAds.initialize(this, getString(R.string.admob_id));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // The isLoaded check guards show(). If the ad is not ready, it is only logged and
                // not retried.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });

        // Uses the animated dialog style. The same dialog object takes whichever result layout the
        // score selects.
        resultDialog = new Dialog(HistoryWorldClassActivity.this, R.style.AnimateDialog);

        // Thirty questions in a fixed order. The count matters because the top result branch needs
        // score to equal 30, which means every answer was right.
        questions = new ArrayList<>();
        questions.add(new Question("Which British monarch succeeded Queen Victoria?", "Edward VII",
                "Edward VI", "Edward V", "Edward III", "Edward VII"));
        questions.add(new Question("Richard III died at which battle?", "World war II", "the Boer War", "Bosworth Field", "the great war", "Bosworth Field"));
        questions.add(new Question("Which English monarch married Eleanor of Aquitaine?", "Henry II", "Henry IV", "Henry III", "Henry V", "Henry II"));
        questions.add(new Question("Which country did Britain fight in the War of Jenkins\u2019 Ear?", "Portugal", "Poland", "Spain", "Denmark", "Spain"));
        questions.add(new Question(" Who becomes the UK\u2019s foreign secretary following the 2016 EU Referendum?", "John Mitchell", "Boris Johnson ", "J. R. Betty", "Coolidge", "Boris Johnson "));
        questions.add(new Question("What was the name of Donald Trump running mate in 2016 presidential race?", "Mike Pent", "Mike Pencil", "Mike Pen", "Mike Pence", "Mike Pence"));
        questions.add(new Question("Robert Mugabe was Prime Minister and president of which country?", "Nigeria", "Ghana", "Zimbabwe", "Uganda", "Zimbabwe"));
        questions.add(new Question("Who became Ireland\u2019s first woman president?", "Mrs. Wallis Simpson", "Mary Robinson", "Jane Seymour", "Queen Anne", "Mary Robinson"));
        questions.add(new Question("In which decade did Juan Carlos I become King of Spain\u2019?", "1970\u2019s", "1960\u2019sarthy", "1950\u2019s", "1980\u2019s", "1970\u2019s"));
        questions.add(new Question("What was the first name of Mrs. Gorbachev?", "Fatia", "Jane", "Mary", "Raisa", "Raisa"));
        questions.add(new Question("In which French city did Germany surrender in World War II?", "Reims", "Lille", "Paris", "Bordeux", "Reims"));
        questions.add(new Question("Which scantily clad female had a daily strip in the \u201cDaily Mirror\u201d?", "Mary", "Jane", "Gwen", "Daina", "Jane"));
        questions.add(new Question("What was snoek?", "War", "Cow", "Disease", "Fish", "Fish"));
        questions.add(new Question("Which fruit\u2019 was no longer imported after 1940?", "Bananas", "Mangoes", "Oranges", "Apples", "Bananas"));
        questions.add(new Question("Which year did Ghana gained independent", "1945", "1957", "1958", "1960", "1957"));
        questions.add(new Question("Pick the odd one out", "Kwame Nkrumah", "Nelson Mandela", "Robert Mugabe", "Barack Obama", "Barack Obama"));
        questions.add(new Question("Pick the odd one out", "Accra", "Abuja", "cairo", "Paris", "Paris"));
        questions.add(new Question("Pick the odd one out", "Paris", "Madrid", "London", "Cairo", "Cairo"));
        questions.add(new Question(" According to Churchill, he had nothing to offer in 1940 but what?", "Blood, toil, tears, and sweat", "Blood, money, tears, and sweat", "Blood, toil, tears, and houses", "horses, toil, tears, and sweat", "Blood, toil, tears, and sweat"));
        questions.add(new Question("Which member of the British royal family was murdered by IRA in 1979?", "Lord Martin", "Lord Brown", "Lord Mountbatten", "Lord Mountle", "Lord Mountbatten"));
        questions.add(new Question("Golda Mer was the Prime Minister of which country from 1970-1974?", "Israel", "India", "Iraq", "Colombia", "Israel"));
        questions.add(new Question("What was the meaning of Mahatma Gandhi\u2019s message \u2018Satyagraha\u2019?", "violent message", "War message", "poverty message", "Non-violent message", "Non-violent message"));
        questions.add(new Question("Whose presidency was known a \u2018\u2019 the businessman\u2019s administration\u2019\u2019?", "Eisenhower", "Barack Obama", "Golda Mer", "Bill Clinton", "Eisenhower"));
        questions.add(new Question("In the 1970s, because of the Watergate scandal, who became the first Us attorney general to serve prison time?", "John Mills", "Nelson Mandela", "John Mitchell", "George Bush", "John Mitchell"));
        questions.add(new Question("In which year was Margaret Thatcher first elected Prime Minister in Britain?", "1979", "1980", "1981", "1990", "1979"));
        questions.add(new Question("Who was president when the USA entered the first World War?", "Bush", "Coolidge", "Clinton", "Obama", "Coolidge"));
        questions.add(new Question("In which decade was London\u2019s \u2018Crystal Palace\u2019 destroyed by fire?", "1960\u2019s", "1950\u2019s", "1920\u2019s", "1930\u2019s", "1930\u2019s"));
        questions.add(new Question("In which month of 1914 did the First World War begin?", "August", "May", "June", "March", "August"));
        questions.add(new Question("What were people told to \u201ckeep burning\u201d in the hit song of 1914?", "Candles", "Home \ufb01res", "Hair", "Fire Wood", "Home \ufb01res"));
        questions.add(new Question("Which new weapon was introduced in battle in 1916?", "Tank", "Machine Guns", "Grenades", "C4", "Tank"));

        // Only the first four children of the options layout are treated as answer buttons. Each
        // click is cast to Button and passed to checkAnswer together with this activity.
        for (int i = 0; i < 4; i++) {
            optionsLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer(HistoryWorldClassActivity.this, (Button) v);
                }
            });
        }

        // Shows the 1-based position, for example "1/30" while questionIndex is 0. onAnimationEnd
        // refreshes it for each later question.
        questionCountView.setText((questionIndex + 1) + "/" + questions.size());
        // Locked until animateText has given option D its text and tag.
        setOptionsEnabled(false);

        // Fading the question out with alpha 0 starts the chain that rewrites the question and
        // then options A to D. optionIndex is still 0 here, so the chain begins at A.
        animateText(questionView, 0, questions.get(questionIndex).question);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next stays disabled until the next answer. setOptionsEnabled(true) resets every
                // option to its base tint; the options then stay locked until animateText has given
                // option D its new text and tag, and after the last question they stay locked.
                nextButton.setEnabled(false);
                nextButton.setAlpha(0.7f);
                setOptionsEnabled(true);
                setOptionsEnabled(false);

                // Moves to the next question. After the thirtieth Next, questionIndex equals
                // questions.size(), and no further question is read from the list by index.
                questionIndex++;

                // The round is over, and one result layout is chosen by score. For example, 12
                // correct fails the first test (12 > 9) and passes the second (12 <= 15), so the
                // 50 layout is shown with the losing sound.
                if (questionIndex == questions.size()) {
                    // A score from 0 to 9 shows the fail layout, with a Try again button and a
                    // share button.
                    if (score <= 9) {
                        resultDialog.setContentView(R.layout.activity_fail_20_layout);
                        Button tryAgainButton = resultDialog.findViewById(R.id.try_again_btn);
                        Button shareButton = resultDialog.findViewById(R.id.share_btn);


                        losingSound.start();

                        // Try again starts a new instance of this activity. That new instance
                        // rebuilds the questions and resets the index and score fields to 0.
                        tryAgainButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(getApplicationContext(), HistoryWorldClassActivity.class);


                                startActivity(intent);
                            }
                        });

                        shareButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = QuizUtils.buildIntent(Intent.ACTION_SEND, "text/plain", Intent.EXTRA_SUBJECT, "Your subject here");

                                intent.putExtra(Intent.EXTRA_TEXT, "Hey! I just played Quiz Box and it's WONDERFUL!");

                                startActivity(Intent.createChooser(intent, "Share using"));


                            }
                        });

                        // The transparent window background lets the result layout's own shape
                        // show through. requireNonNull throws at once if the dialog has no window.
                        Objects.requireNonNull(resultDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        resultDialog.show();
                    } else if (score <= 15) {
                        resultDialog.setContentView(R.layout.activity_pass_50_layout);
                        Button tryAgainButton = resultDialog.findViewById(R.id.try_again_btn);
                        Button shareButton = resultDialog.findViewById(R.id.share_btn);

                        losingSound.start();

                        tryAgainButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(getApplicationContext(), HistoryWorldClassActivity.class);
                                startActivity(intent);
                            }
                        });

                        shareButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = QuizUtils.buildIntent(Intent.ACTION_SEND, "text/plain", Intent.EXTRA_SUBJECT, "Your subject here");

                                intent.putExtra(Intent.EXTRA_TEXT, "Hey! I just played Quiz Box and it's WONDERFUL!");

                                startActivity(Intent.createChooser(intent, "Share using"));


                            }
                        });

                        Objects.requireNonNull(resultDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        resultDialog.show();
                    } else if (score <= 29) {
                        // A score from 16 to 29 shows the 70 layout with applause. Its next-level
                        // button returns to the home menu.
                        resultDialog.setContentView(R.layout.activity_pass_70_layout);
                        Button nextLevelButton = resultDialog.findViewById(R.id.nl_btn);
                        Button shareButton = resultDialog.findViewById(R.id.share_btn);

                        winningSound.start();

                        // Next level does not open another quiz. It goes to the home menu screen.
                        nextLevelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(getApplicationContext(), MenuHomeScreenActivity.class);


                                startActivity(intent);
                            }
                        });

                        shareButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = QuizUtils.buildIntent(Intent.ACTION_SEND, "text/plain", Intent.EXTRA_SUBJECT, "Your subject here");

                                intent.putExtra(Intent.EXTRA_TEXT, "Hey! I just played Quiz Box and it's WONDERFUL!");

                                startActivity(Intent.createChooser(intent, "Share using"));


                            }
                        });

                        Objects.requireNonNull(resultDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        resultDialog.show();
                    } else if (score == 30) {
                        // Reached only when score is exactly 30, meaning every one of the thirty
                        // questions was answered correctly.
                        resultDialog.setContentView(R.layout.activity_pass_100_layout);
                        Button nextLevelButton = resultDialog.findViewById(R.id.nl_btn);
                        Button shareButton = resultDialog.findViewById(R.id.share_btn);

                        winningSound.start();

                        nextLevelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(getApplicationContext(), MenuHomeScreenActivity.class);

                                startActivity(intent);
                            }
                        });

                        shareButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = QuizUtils.buildIntent(Intent.ACTION_SEND, "text/plain", Intent.EXTRA_SUBJECT, "Your subject here");

                                intent.putExtra(Intent.EXTRA_TEXT, "Hey! I just played Quiz Box and it's WONDERFUL!");

                                startActivity(Intent.createChooser(intent, "Share using"));

                            }
                        });

                        Objects.requireNonNull(resultDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        resultDialog.show();
                    }
                } else {
                    // The chain reads optionIndex, so it must be back at 0 before animateText
                    // runs. Otherwise the options of the new question would never be rewritten.
                    optionIndex = 0;
                    animateText(questionView, 0, questions.get(questionIndex).question);
                }
            }
        });

        // Brings the navigation view to the front so it draws above the main content and receives
        // its touches.
        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(this);
        actionMenuButton.setOnClickListener(new HistoryWorldClassNavClickListener(this));

        // Sets the dimming color drawn over the main content while the drawer is open.
        drawerLayout.setScrimColor(getResources().getColor(R.color.cat_heading));

        drawerLayout.addDrawerListener(new HistoryWorldClassDrawerListener(this));
    }

    /**
     * Enables or disables the four answer buttons together. Disabling leaves their tints as they
     * are, so the red and green marks stay visible until the next enable. Enabling resets all four
     * to the base tint. optionsLayout must have at least four children.
     */
    public final void setOptionsEnabled(boolean enabled) {
        for (int i = 0; i < 4; i++) {
            optionsLayout.getChildAt(i).setEnabled(enabled);
            if (enabled) {
                // Enabling is the only step that clears the answer colors.
                optionsLayout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2133A0")));
            }
        }
    }

    /**
     * With alpha 0, this shrinks and fades v over 500 ms after a 100 ms delay, then writes q into
     * it on end. With alpha 1, it grows v back to full size and opacity. Each call replaces the
     * listener on v's animator.
     */
    public final void animateText(final View v, final int alpha, final String q) {
        ViewPropertyAnimator animator = v.animate();
        // alpha is used as both opacity and scale, so 0 collapses the view to nothing and 1
        // restores it.
        animator.alpha(alpha).scaleX(alpha).scaleY(alpha).setDuration(500).setStartDelay(100)
                .setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Only fade-outs drive the chain. Each one that starts launches the fade-out of
                // the option at optionIndex, so the question starts A, A starts B, B starts C and
                // C starts D. When D starts, optionIndex is 4 and the chain stops.
                if (alpha == 0) {
                    if (optionIndex < 4) {
                        String option = "";

                        if (optionIndex == 0) {
                            option = questions.get(questionIndex).optionA;
                        } else if (optionIndex == 1) {
                            option = questions.get(questionIndex).optionB;
                        } else if (optionIndex == 2) {
                            option = questions.get(questionIndex).optionC;
                        } else if (optionIndex == 3) {
                            option = questions.get(questionIndex).optionD;
                        }

                        // The child animation reports its start only after its own start delay. By
                        // then optionIndex has already been increased below, so the child picks up
                        // the next option.
                        animateText(optionsLayout.getChildAt(optionIndex), 0, option);
                        optionIndex++;
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onAnimationEnd(Animator animation) {
                if (alpha == 0) {
                    try {
                        ((TextView) v).setText(q);
                        // Runs for the question and for each option, updating the counter to
                        // questionIndex + 1. For example, it shows "5/30" while questionIndex is
                        // 4.
                        questionCountView.setText((questionIndex + 1) + "/" + questions.size());
                    } catch (ClassCastException ex) {
                        ((Button) v).setText(q);
                    }
                    // The tag holds the displayed text. checkAnswer compares it with the answer
                    // and findViewWithTag looks it up, so an option must finish this step before
                    // it can be judged.
                    v.setTag(q);
                    // Option D is the last of the chain, so all four now hold this question.
                    if (v == optionsLayout.getChildAt(3)) setOptionsEnabled(true);
                    // The text is swapped while the view is invisible, and then the view fades and
                    // grows back in with the new text.
                    showText(HistoryWorldClassActivity.this, v, 1, q);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                //not using
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                //not using
            }
        });
    }//end of method

}
