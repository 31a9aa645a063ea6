/*
 * Runs a grid snake game on libGDX. create() measures the screen, fits a grid of square cells to
 * the left of an on-screen button pad, starts two helper runnables and registers an input
 * processor. The input processor turns arrow keys, space and touches on the pad into the direction
 * fields dx/dy and the pause flag stopThread. Each render() frame steps the snake when the delay
 * runnable reports permission 0, swaps the target image to the brightness level the other runnable
 * reports, and grows the snake when the head lands on the target. It then draws the field, the
 * segments, the target, the buttons and the score digits. Positions are kept in field-relative
 * pixels, always whole multiples of sizeCell, so cell tests can use exact equality.
 */
package com.Telrenex;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Random;

    /**
     * All game state lives in package-private fields shared by the input callbacks and the render
     * loop; the callbacks only write dx, dy, stopThread and the button textures, and move() reads
     * them on its next step.
     */
    public class Telrenex extends ApplicationAdapter {
        /**
         * One batch draws everything, between the begin() and end() calls in render(); every draw
         * method here assumes it is already begun.
         */
        SpriteBatch batch;

        Texture img_headsnake;// текстура змейки
        Texture img_target;// текстура цели

        Texture img_cell_fon;// ячейка поля

        Texture imgActLeft;// кнопка действий игры
        Texture imgActRight;
        Texture imgActUp;
        Texture imgActDown;
        Texture imgActPause;//пауза

        Texture img_score;//звено для очков

        /**
         * The four digit slots each hold the texture of one score position, left to right;
         * drawHighScore disposes and reloads them every frame, and the loads here give its first
         * dispose something to release.
         */
        Texture img_bit0;// номер для отображения в очках счетчика
        Texture img_bit1;
        Texture img_bit2;
        Texture img_bit3;

        Random rand;

        /**
         * Polled once per frame by setBrightnessTarget; the number it returns from getBrightness
         * picks which target image is loaded.
         */
        MyThreadChangeTarget thBrightness; // мерцание цели
        /**
         * move() steps only while this runnable's permission reads 0, and it sets the permission
         * to 1 before stepping.
         */
        MyThreadDelay thDelay;// задержка перемещения змейки, дабы исключить визуальные ошибки

        /**
         * Raw lists of boxed Float values: index 0 is the head and index i is the i-th tail
         * segment, so after create() each list always holds sizeSnake + 1 entries.
         */
        ArrayList xList;// массив для хранения кординат хвоста
        ArrayList yList;

        private IActivityRequestHandler myRequestHandler;

        int xMax = 0;// размер экрана по X
        /**
         * Field width in pixels (countX * sizeCell); move() wraps the head to column 0 once x
         * reaches it.
         */
        int xMaxField;
        int yMax = 0;// размер экрана по Y
        /**
         * Number of tail segments, not counting the head; only isVerifyTargetWithHeadSnake
         * increments it, and drawHighScore shows it plus one.
         */
        int sizeSnake = 0;// размер хвоста

        /**
         * Pixel side of one cell; every snake and target coordinate is a whole multiple of it,
         * which keeps float comparisons exact.
         */
        float sizeCell = 40;// величина ячейки

        int countX = 0;// кол-во клеток по Х
        int countY = 0;// кол-во клеток по Y

        /**
         * Offset of the field's bottom-left corner from the screen's bottom-left; drawField takes
         * its own parameters of the same names, which hide these fields inside it.
         */
        int xField = 50;// позиция поля на экране для ячейки клетки
        int yField = 50;
        /**
         * Bottom-left corner of the left arrow, set in create(); the other buttons and the touch
         * zones are laid out relative to it.
         */
        int xKeys = 0;//кнопки для управления игры
        int yKeys = 0;

        int imgActWidth = 0;// ширина и высота кнопок
        int imgActHeight = 0;


        int differenceX = 0;// ширина экрана, доступная для поля (без кнопок и отступа)
        /**
         * Head position relative to the field origin, in pixels; it starts at the bottom-left cell
         * (0, 0).
         */
        float x = 0; // переменные для  хранения кординат
        float y = 0;
        /**
         * Direction in cells per step: each is -1, 0 or +1, and at most one is non-zero after any
         * input.
         */
        float dx = 0; // переменные для перемещения змейки
        float dy = 0;
        /**
         * Target cell position in the same field-relative pixels as x and y, so eating is an exact
         * match of both pairs.
         */
        float tx = 0; // переменные для хранения кординат цели
        float ty = 0;
        /**
         * move() tests this flag; any arrow input clears it and a pause input sets it.
         */
        int stopThread = 0; // пауза: 1 - змейка стоит, 0 - движется

        @Override
        public void create() {
            // Textures are loaded by file name from the application's internal assets; the button
            // textures created here are replaced whenever a button is pressed or released.
            batch = new SpriteBatch();
            img_headsnake = new Texture("headsnake4.png");
            img_target = new Texture("target11p.png");
            img_cell_fon = new Texture("cell4.png");
            imgActLeft = new Texture("left.png");
            imgActRight = new Texture("right.png");
            imgActUp = new Texture("up.png");
            imgActDown = new Texture("down.png");
            imgActPause = new Texture("pause.png");
            img_score = new Texture("score.png");// подложка под счетчик
            // All four digit slots start with the same image only so that each has a live texture
            // before the first frame disposes it.
            img_bit0 = new Texture("imgnum0.png");
            img_bit1 = new Texture("imgnum0.png");
            img_bit2 = new Texture("imgnum0.png");
            img_bit3 = new Texture("imgnum0.png");


            // Every layout value below derives from these two screen sizes, so the layout is fixed
            // once create() has run.
            xMax = Gdx.graphics.getWidth();
            yMax = Gdx.graphics.getHeight();

            // Buttons are square, one fifteenth of the screen width on each side: for a 1500 x 900
            // screen each button is 100 px.
            imgActWidth = xMax / 15;// изменение размеров кнопки
            imgActHeight = xMax / 15;
            // The width left for the field once three button columns and the left margin are
            // removed: 1500 - 300 - 50 = 1150 for the example screen.
            differenceX = xMax - imgActWidth * 3 - xField;
            // The int width is divided by the float cell size and then truncated to whole cells:
            // 1150 / 40 = 28.75 gives 28 columns, and (900 - 100) / 40 gives 20 rows.
            countX = (int) ((differenceX / sizeCell));
            countY = (int) ((yMax - yField * 2) / sizeCell);
            // The pad starts 5 px right of the field's right edge: 28 * 40 + 50 + 5 = 1175, and
            // yKeys = 450 puts the left arrow's bottom at mid-height.
            xKeys = (int) (countX * sizeCell + xField + 5);
            yKeys = yMax / 2;


            // Layout values go to standard output for inspection only; nothing reads them back.
            System.out.println("xMax = " + xMax + "   yMax = " + yMax);
            System.out.println("imgActWidth and imgActHeight = " + imgActWidth);
            System.out.println("differenceX = " + differenceX);
            System.out.println("countX = " + countX + "   countY = " + countY);


            // 28 columns of 40 px give 1120, the first x that move() treats as off the right edge.
            xMaxField = (int) (countX * sizeCell); // величена ячейки * число ячеек

            // The delay runnable must exist before the first render(), because move() reads its
            // permission on the first frame.
            thDelay = new MyThreadDelay();
            new Thread(thDelay).start();

            thBrightness = new MyThreadChangeTarget();  // мерцание цели
            new Thread(thBrightness).start();
            // The delay value is set after the thread has already started.
            thBrightness.setTimeDelay(20);

            // newTarget() needs rand, countX and countY set first; Random.nextInt throws
            // IllegalArgumentException when its bound is not positive, so a screen too small for
            // one cell stops create() here.
            rand = new Random();
            newTarget();// сгенерировадть новую цель

            // The head is stored as entry 0, and x and y are auto-boxed as Float, the form
            // render() later parses back through toString.
            xList = new ArrayList();  // добавление хвоста
            yList = new ArrayList();
            xList.add(x);
            yList.add(y);


            // Keyboard and touch input both end in the same three effects: set dx/dy, set or clear
            // stopThread, and show the pressed image of the button involved.
            Gdx.input.setInputProcessor(new InputProcessor() { // нажатие на экран
                @Override
                public boolean keyDown(int keycode) {           // коды клавиш: 19 вверх, 20 вниз, 21 влево, 22 вправо, 62 пробел

                    // Each arrow sets a unit vector and clears the pause, and the old button
                    // texture is disposed before it is replaced so its GPU memory is released.
                    if (keycode == Input.Keys.UP) {
                        dx = 0;
                        dy = 1;
                        imgActUp.dispose();
                        imgActUp = new Texture("up_pressed.png");
                        stopThread = 0;
                    }
                    if (keycode == Input.Keys.DOWN) {
                        dx = 0;
                        dy = -1;
                        imgActDown.dispose();
                        imgActDown = new Texture("down_pressed.png");
                        stopThread = 0;
                    }
                    if (keycode == Input.Keys.LEFT) {
                        dx = -1;
                        dy = 0;
                        imgActLeft.dispose();
                        imgActLeft = new Texture("left_pressed.png");
                        stopThread = 0;
                    }
                    if (keycode == Input.Keys.RIGHT) {
                        dx = +1;
                        dy = 0;
                        imgActRight.dispose();
                        imgActRight = new Texture("right_pressed.png");
                        stopThread = 0;
                    }
                    // Space zeroes the direction and sets the pause flag, so move() stops stepping
                    // until an arrow is used again.
                    if (keycode == Input.Keys.SPACE) {
                        dx = 0;
                        dy = 0;
                        imgActPause.dispose();
                        imgActPause = new Texture("pause_pressed.png");
                        stopThread = 1;
                    }
                    // Returning false leaves the event marked as unhandled, as every callback here
                    // does.
                    return false;
                }

                @Override
                public boolean mouseMoved(int screenX, int screenY) {
                    return false;
                }

                @Override
                public boolean keyUp(int keycode) {
                    // Releasing a key restores the normal image of that one button only; direction
                    // and pause state are kept.
                    if (keycode == Input.Keys.UP) {
                        imgActUp.dispose();
                        imgActUp = new Texture("up.png");
                    }
                    if (keycode == Input.Keys.DOWN) {
                        imgActDown.dispose();
                        imgActDown = new Texture("down.png");
                    }
                    if (keycode == Input.Keys.LEFT) {
                        imgActLeft.dispose();
                        imgActLeft = new Texture("left.png");
                    }
                    if (keycode == Input.Keys.RIGHT) {
                        imgActRight.dispose();
                        imgActRight = new Texture("right.png");
                    }
                    if (keycode == Input.Keys.SPACE) {
                        imgActPause.dispose();
                        imgActPause = new Texture("pause.png");
                    }
                    return false;
                }

                @Override
                public boolean keyTyped(char character) {
                    return false;
                }

                @Override
                public boolean touchDown(int screenX, int screenY, int pointer, int button) {       // на Android просто нажатие

                    // Touch y is measured from the top of the screen while buttons are drawn from
                    // the bottom, so each zone converts through yMax: with yMax 900, yKeys 450 and
                    // 100 px buttons, the left arrow spans screenY 350 to 450.
                    if (screenX >= xKeys && screenX <= xKeys + imgActWidth// левая стрелка
                            && screenY >= yMax - (yKeys + imgActHeight) && screenY <= yMax - yKeys) {
                        dx = -1;
                        dy = 0;
                        imgActLeft.dispose();
                        imgActLeft = new Texture("left_pressed.png");// нажатие кнопки
                        stopThread = 0;
                    }
                    // The right arrow sits two button widths past xKeys, at screenX 1375 to 1475
                    // in the example, in the same row as the left arrow.
                    if (screenX >= xKeys + (imgActWidth * 2) && screenX <= xKeys + (imgActWidth * 3)// правая стрелка
                            && screenY >= yMax - (yKeys + imgActHeight) && screenY <= yMax - yKeys) {
                        dx = 1;
                        dy = 0;
                        imgActRight.dispose();
                        imgActRight = new Texture("right_pressed.png");
                        stopThread = 0;
                    }
                    // The up arrow is drawn one row above the left arrow, from yKeys + h to yKeys
                    // + 2h from the bottom, which becomes screenY 250 to 350 in the example.
                    if (screenX >= xKeys + imgActWidth && screenX <= xKeys + (imgActWidth * 2)// вверх стрелка
                            && screenY >= yMax - (yKeys + imgActHeight * 2) && screenY <= yMax - (yKeys + imgActHeight)) {
                        dx = 0;
                        dy = 1;
                        imgActUp.dispose();
                        imgActUp = new Texture("up_pressed.png");
                        stopThread = 0;
                    }
                    // The down arrow is drawn one row below, from yKeys - h to yKeys from the
                    // bottom, so it covers screenY 450 to 550; bounds are inclusive, so a touch
                    // exactly on a shared edge matches two zones and the later test's values win.
                    if (screenX >= xKeys + imgActWidth && screenX <= xKeys + (imgActWidth * 2)// вниз стрелка
                            && screenY >= yMax - yKeys && screenY <= yMax - (yKeys - imgActHeight)) {
                        dx = 0;
                        dy = -1;
                        imgActDown.dispose();
                        imgActDown = new Texture("down_pressed.png");
                        stopThread = 0;
                    }
                    // The pause bar spans all three button columns; its bounds are written without
                    // yMax because yMax - yKeys equals yKeys when yKeys = yMax / 2 and yMax is
                    // even, giving screenY 655 to 755 for the bar drawn 145 to 245 px from the
                    // bottom.
                    if (screenX >= xKeys && screenX <= xKeys + imgActWidth * 3// пауза
                            && screenY >= yKeys + imgActHeight * 2 + 5 && screenY <= yKeys + imgActHeight * 3 + 5) {
                        dx = 0;
                        dy = 0;
                        imgActPause.dispose();
                        imgActPause = new Texture("pause_pressed.png");
                        stopThread = 1;
                    }

                    return false;
                }

                @Override
                public boolean touchDragged(int screenX, int screenY, int pointer) {
                    return false;
                }

                @Override
                public boolean scrolled(float amountX, float amountY) {
                    return false;
                }

                @Override
                public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                    // Any touch release resets all five buttons at once, since the release
                    // position is not matched against the zones.
                    imgActLeft.dispose();//удаляем текстуры
                    imgActRight.dispose();
                    imgActUp.dispose();
                    imgActDown.dispose();
                    imgActPause.dispose();
                    imgActLeft = new Texture("left.png");// новые кнопки
                    imgActRight = new Texture("right.png");
                    imgActUp = new Texture("up.png");
                    imgActDown = new Texture("down.png");
                    imgActPause = new Texture("pause.png");

                    return false;
                }
            });

        }

        @Override
        public void render() {
            // The screen is cleared to opaque black each frame before anything is drawn.
            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            batch.begin();

            // Game logic runs before drawing, so each frame shows the head already moved and,
            // after a catch, the new target position.
            move();
            setBrightnessTarget();
            isVerifyTargetWithHeadSnake();

            drawField(xField + 0, yField + 0, countX , countY );

            // The raw lists return Object, so each stored Float is read back through toString and
            // parseFloat; the +1 offset and the 3 px smaller size leave a gap inside each cell.
            for (int i = 0; i < xList.size(); i++) {
                batch.draw(img_headsnake, Float.parseFloat(xList.get(i).toString()) + 1 + xField,// звенья змейки
                        Float.parseFloat(yList.get(i).toString()) + 1 + yField, sizeCell -3, sizeCell -3);
            }

          // The target is inset about 3 px inside its cell; its image changes from frame to frame
          // in setBrightnessTarget.
          batch.draw(img_target, tx + 3 + xField, ty + 3 + yField, sizeCell-7, sizeCell-8); //  цель

            drawKeysControlImg(xKeys, yKeys);  // рисуем кнопки для управления игры


            // The score is drawn last, so it appears above everything drawn earlier in the batch.
            drawHighScore();
            batch.end();
        }

        /**
         * Draws cntX * cntY cell images every frame (560 for a 28 x 20 grid), each shifted one
         * pixel down and left of its cell origin.
         */
        public void drawField(int xField, int yField, int cntX, int cntY) {//прорисовка поля
            for (int i = 0; i < cntX; i++) {
                for (int j = 0; j < cntY; j++) {
                    batch.draw(img_cell_fon, xField + i * sizeCell-1, yField + j * sizeCell-1, sizeCell, sizeCell);
                }
            }
        }

        /**
         * Lays the arrows out as a cross around the left arrow at (xK, yK), with left and right in
         * one row, up one row above and down one row below, and the pause bar under it, three
         * buttons wide.
         */
        public void drawKeysControlImg(int xK, int yK) {// прорисовка кнопок управления анимационными стрелками

            batch.draw(imgActLeft, xK, yK, imgActWidth, imgActHeight);// координаты
            batch.draw(imgActRight, imgActWidth*2+xK, yK, imgActWidth, imgActHeight);
            batch.draw(imgActUp, imgActWidth+xK, imgActHeight+yK, imgActWidth, imgActHeight);
            batch.draw(imgActDown, imgActWidth+xK, yK - imgActHeight, imgActWidth, imgActHeight);
            // The pause bar's bottom is three rows plus 5 px under yK, which leaves an empty row
            // below the down arrow; the touch test for it depends on this offset.
            batch.draw(imgActPause, xK, yK-imgActHeight*3-5, imgActWidth*3, imgActHeight);
        }

        public void drawHighScore() {// прорисовка счетчика

            // With only the head on screen the score reads 1, and each eaten target adds one.
            int score = (sizeSnake + 1);// тут хвост плюс голова чтобы отобразить съеденную цель
            int sizeWidth = 30; // ширина отображения
            int sizeHeight = 30;
            int widthBetween = 30;
            int extensionX = 0;
            String sScore = String.valueOf(score);


            // All four slots are disposed every frame; only the slots that a digit of the current
            // score uses receive a new texture below.
            img_bit0.dispose(); // убираем полученные числа
            img_bit1.dispose();// убираем полученные числа
            img_bit2.dispose();// убираем полученные числа
            img_bit3.dispose();// убираем полученные числа
            // In the example this gives 450 + 300 = 750; the backing plate is drawn 50 px higher,
            // xMax / 6 wide and yMax / 12 tall.
            int yImgNum = yMax / 2 + imgActHeight *3;
            batch.draw(img_score, xField + sizeCell * countX + 10, yImgNum + 50, xMax / 6, yMax / 12);// подложка под счетчик

            // extensionX right-aligns the number by shifting it (4 - length) digit widths: score
            // 12 has length 2, so its digits land at base + 60 and base + 90, the same right edge
            // as a four-digit score, where base = 50 + 1120 + 10 = 1180 in the example.
            for (int i = 0; i < sScore.length(); i++) {
                if (sScore.length() == 4){extensionX = 0;}
                if (sScore.length() == 3){extensionX = widthBetween;}
                if (sScore.length() == 2){extensionX = widthBetween*2;}
                if (sScore.length() == 1){extensionX = widthBetween*3;}

                // Each character chooses the file of its digit, and its index i chooses the slot
                // field and an extra offset of i * widthBetween; a score of five or more digits
                // keeps extensionX at 0 and draws only its first four characters.
                if (sScore.charAt(i) == '0') { // прорисовка цифры 0
                    if (i == 0) {
                        img_bit0 = new Texture("imgnum0.png");
                        batch.draw(img_bit0, xField + extensionX + sizeCell * countX + 10, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 1) {// вторая цифра
                        img_bit1 = new Texture("imgnum0.png");
                        batch.draw(img_bit1, xField + extensionX + sizeCell * countX + 10 + widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 2) {
                        img_bit2 = new Texture("imgnum0.png");
                        batch.draw(img_bit2, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 3) {
                        img_bit3 = new Texture("imgnum0.png");
                        batch.draw(img_bit3, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                }
                // The same four slot branches repeat for each digit value; only the loaded file
                // name changes.
                if (sScore.charAt(i) == '1') {
                    if (i == 0) {
                        img_bit0 = new Texture("imgnum1.png");
                        batch.draw(img_bit0, xField + extensionX + sizeCell * countX + 10, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 1) {
                        img_bit1 = new Texture("imgnum1.png");
                        batch.draw(img_bit1, xField + extensionX + sizeCell * countX + 10 + widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 2) {
                        img_bit2 = new Texture("imgnum1.png");
                        batch.draw(img_bit2, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 3) {
                        img_bit3 = new Texture("imgnum1.png");
                        batch.draw(img_bit3, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                }
                if (sScore.charAt(i) == '2') {
                    if (i == 0) {
                        img_bit0 = new Texture("imgnum2.png");
                        batch.draw(img_bit0, xField + extensionX + sizeCell * countX + 10, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 1) {
                        img_bit1 = new Texture("imgnum2.png");
                        batch.draw(img_bit1, xField + extensionX + sizeCell * countX + 10 + widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 2) {
                        img_bit2 = new Texture("imgnum2.png");
                        batch.draw(img_bit2, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 3) {
                        img_bit3 = new Texture("imgnum2.png");
                        batch.draw(img_bit3, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                }
                if (sScore.charAt(i) == '3') {
                    if (i == 0) {
                        img_bit0 = new Texture("imgnum3.png");
                        batch.draw(img_bit0, xField + extensionX + sizeCell * countX + 10, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 1) {
                        img_bit1 = new Texture("imgnum3.png");
                        batch.draw(img_bit1, xField + extensionX + sizeCell * countX + 10+ widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 2) {
                        img_bit2 = new Texture("imgnum3.png");
                        batch.draw(img_bit2, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 3) {
                        img_bit3 = new Texture("imgnum3.png");
                        batch.draw(img_bit3, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                }
                if (sScore.charAt(i) == '4') {
                    if (i == 0) {
                        img_bit0 = new Texture("imgnum4.png");
                        batch.draw(img_bit0, xField + extensionX + sizeCell * countX + 10, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 1) {
                        img_bit1 = new Texture("imgnum4.png");
                        batch.draw(img_bit1, xField + extensionX + sizeCell * countX + 10+ widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 2) {
                        img_bit2 = new Texture("imgnum4.png");
                        batch.draw(img_bit2, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 3) {
                        img_bit3 = new Texture("imgnum4.png");
                        batch.draw(img_bit3, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                }
                if (sScore.charAt(i) == '5') {
                    if (i == 0) {
                        img_bit0 = new Texture("imgnum5.png");
                        batch.draw(img_bit0, xField + extensionX + sizeCell * countX + 10, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 1) {
                        img_bit1 = new Texture("imgnum5.png");
                        batch.draw(img_bit1, xField + extensionX + sizeCell * countX + 10+ widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 2) {
                        img_bit2 = new Texture("imgnum5.png");
                        batch.draw(img_bit2, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 3) {
                        img_bit3 = new Texture("imgnum5.png");
                        batch.draw(img_bit3, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                }
                if (sScore.charAt(i) == '6') {
                    if (i == 0) {
                        img_bit0 = new Texture("imgnum6.png");
                        batch.draw(img_bit0, xField + extensionX + sizeCell * countX + 10, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 1) {
                        img_bit1 = new Texture("imgnum6.png");
                        batch.draw(img_bit1, xField + extensionX + sizeCell * countX + 10+ widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 2) {
                        img_bit2 = new Texture("imgnum6.png");
                        batch.draw(img_bit2, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 3) {
                        img_bit3 = new Texture("imgnum6.png");
                        batch.draw(img_bit3, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                }
                if (sScore.charAt(i) == '7') {
                    if (i == 0) {
                        img_bit0 = new Texture("imgnum7.png");
                        batch.draw(img_bit0, xField + extensionX + sizeCell * countX + 10, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 1) {
                        img_bit1 = new Texture("imgnum7.png");
                        batch.draw(img_bit1, xField + extensionX + sizeCell * countX + 10+ widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 2) {
                        img_bit2 = new Texture("imgnum7.png");
                        batch.draw(img_bit2, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 3) {
                        img_bit3 = new Texture("imgnum7.png");
                        batch.draw(img_bit3, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                }
                if (sScore.charAt(i) == '8') {
                    if (i == 0) {
                        img_bit0 = new Texture("imgnum8.png");
                        batch.draw(img_bit0, xField + extensionX + sizeCell * countX + 10, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 1) {
                        img_bit1 = new Texture("imgnum8.png");
                        batch.draw(img_bit1, xField + extensionX + sizeCell * countX + 10+ widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 2) {
                        img_bit2 = new Texture("imgnum8.png");
                        batch.draw(img_bit2, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 3) {
                        img_bit3 = new Texture("imgnum8.png");
                        batch.draw(img_bit3, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                }
                // The last digit branch; a character outside '0' to '9' would draw nothing, which
                // cannot occur for a non-negative score.
                if (sScore.charAt(i) == '9') {
                    if (i == 0) {
                        img_bit0 = new Texture("imgnum9.png");
                        batch.draw(img_bit0, xField + extensionX + sizeCell * countX + 10, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 1) {
                        img_bit1 = new Texture("imgnum9.png");
                        batch.draw(img_bit1, xField + extensionX + sizeCell * countX + 10+ widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 2) {
                        img_bit2 = new Texture("imgnum9.png");
                        batch.draw(img_bit2, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                    if (i == 3) {
                        img_bit3 = new Texture("imgnum9.png");
                        batch.draw(img_bit3, xField + extensionX + sizeCell * countX + 10 +widthBetween+widthBetween+widthBetween, yImgNum, sizeWidth, sizeHeight);
                    }
                }

            }

        }

        /**
         * nextInt(countX) returns 0 to countX - 1, so with 28 columns tx is one of 0, 40, ...
         * 1080, always aligned to a cell like the head.
         */
        public void newTarget() {// генерация новой позиции целы
            tx = rand.nextInt(countX) * sizeCell;//позиция с учетом ячейки по X
            ty = rand.nextInt(countY) * sizeCell;//позиция с учетом ячейки по Y

        }

        /**
         * Both coordinate pairs are integer multiples of 40 stored as floats, so exact equality is
         * reliable; render() ignores the returned flag.
         */
        public boolean isVerifyTargetWithHeadSnake() { // метод проверки если голова съела цель
            if (x == tx && y == ty) {// если ячейка головы и ячейка цели совпали

                sizeSnake++; // то прирастаем  клеткой
                // The new last segment starts at the head's position, and the next move() shifts
                // it into the old tail position so the body grows by one.
                xList.add(x);// добавляем хвост
                yList.add(y);
                // The new target is drawn in the same frame, because drawing in render() comes
                // after this check.
                newTarget();//генерим новую цель
                return true;
            }
            else {return false;}
        }





        /**
         * One call makes at most one step of one cell, and only when the pause flag is clear and
         * the delay runnable's permission reads 0.
         */
        public void move() {// движение змейки

            if(stopThread==0) {// если не нажата клавиша паузы

                    if (thDelay.getPermission()==0){
                        // Setting permission to 1 before stepping blocks further steps in later
                        // frames until the permission reads 0 again.
                        thDelay.setPermission(1);

                        if (sizeSnake > 0) {
                            // The shift runs from the tail toward the head, so each segment copies
                            // its predecessor's old position before that entry is overwritten; a
                            // forward loop would copy the head's position into every segment.
                            for (int i = sizeSnake; i > 0; i--) { // сдвигаем хвост вслед за головой

                                xList.set(i, xList.get(i - 1));
                                yList.set(i, yList.get(i - 1));
                            }
                        }

                        // dx and dy are whole cells, so the head moves exactly sizeCell pixels per
                        // step.
                        x += dx * sizeCell;// двигаем змейку по x
                        y += dy * sizeCell;// двигаем змейку по y
                        // Wrapping keeps the head on the grid: with 28 columns, x = 1120 becomes 0
                        // and x = -40 becomes 1080; with 20 rows, y = 800 becomes 0 and y = -40
                        // becomes 760.
                        if (x >= xMaxField) {
                            x = 0;// за экраном-возвращаем в начальную позицию с право на лево
                        }
                        if (x < 0) {
                            x = sizeCell * (countX - 1);// начальную с лева на право
                        }
                        if (y >= countY * sizeCell) {
                            y = 0;// начальную сверху на низ
                        }
                        if (y < 0) {
                            y = sizeCell * (countY - 1);// начальную с низу вверх
                        }
                        // The head is stored after wrapping, so index 0 never holds an off-field
                        // value.
                        xList.set(0, x); // двигаем голову
                        yList.set(0, y);

                    }
            }
        }

        /**
         * Reloads the target image every frame whose reported brightness is 1 to 14, one file per
         * level; any other value keeps the current texture.
         */
        public void setBrightnessTarget() { // мерцание значка цели

            // The value returned here is discarded; only getBrightness decides the image.
            thBrightness.getDirection();
            int set = thBrightness.getBrightness();
            if (set == 1) {
                img_target.dispose();
                img_target = new Texture("target11p.png");
            }
            if (set == 2) {
                img_target.dispose();
                img_target = new Texture("target12p.png");
            }
            if (set == 3) {
                img_target.dispose();
                img_target = new Texture("target13p.png");
            }
            if (set == 4) {
                img_target.dispose();
                img_target = new Texture("target14p.png");
            }
            if (set == 5) {
                img_target.dispose();
                img_target = new Texture("target15p.png");
            }
            if (set == 6) {
                img_target.dispose();
                img_target = new Texture("target16p.png");
            }
            if (set == 7) {
                img_target.dispose();
                img_target = new Texture("target17p.png");
            }
            if (set == 8) {
                img_target.dispose();
                img_target = new Texture("target18p.png");
            }
            if (set == 9) {
                img_target.dispose();
                img_target = new Texture("target19p.png");
            }
            if (set == 10) {
                img_target.dispose();
                img_target = new Texture("target110p.png");
            }
            if (set == 11) {
                img_target.dispose();
                img_target = new Texture("target111p.png");
            }
            if (set == 12) {
                img_target.dispose();
                img_target = new Texture("target112p.png");
            }
            if (set == 13) {
                img_target.dispose();
                img_target = new Texture("target113p.png");
            }
            if (set == 14) {
                img_target.dispose();
                img_target = new Texture("target114p.png");
            }


        }

        @Override
        public void dispose() { // освобождаем текстуры и батч
            batch.dispose();
            img_headsnake.dispose();
            img_target.dispose();
            img_cell_fon.dispose();
            imgActLeft.dispose(); // удаляем кнопки действий в игре
            imgActRight.dispose();
            imgActUp.dispose();
            imgActDown.dispose();
            imgActPause.dispose();
            img_score.dispose();

            img_bit0.dispose();// убираем полученные числа
            img_bit1.dispose();// убираем полученные числа
            img_bit2.dispose();// убираем полученные числа
            img_bit3.dispose();// убираем полученные числа
        }

    }
