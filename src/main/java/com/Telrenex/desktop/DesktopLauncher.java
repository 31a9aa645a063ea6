package com.Telrenex.desktop;

import com.Telrenex.Telrenex;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

//*******************************************************************
//Запуск игры в окне на компьютере
public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Telrenex");
		config.setWindowedMode(1500, 900);// экран, под который рассчитана раскладка в create()
		new Lwjgl3Application(new Telrenex(), config);
		//Потоки задержки и мерцания бесконечны, поэтому после закрытия окна завершаем процесс
		System.exit(0);
	}
}
