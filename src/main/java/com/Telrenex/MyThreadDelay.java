package com.Telrenex;

public class MyThreadDelay implements Runnable { 
	
	//*********************************************************************
	//Задержка между шагами змейки, в мсек
	private int timeDelay=170; 
	
	//Разрешение на шаг змейки. Если 0 - шаг разрешен, 1 - ждем следующей задержки
	private int permission=1; 
	
	//---------------------------------------------------------------------
	public int getPermission(){
		return permission;
	}
	
	//---------------------------------------------------------------------
	//Установка разрешения на шаг змейки
	public void setPermission(int permission){
		this.permission=permission;
	}
	
	//---------------------------------------------------------------------
	public void run() {
        //Бесконечный цикл задержки перемещения змейки
        while(true){
        	//Ждем заданную задержку
        	try {Thread.sleep(timeDelay);} 
        	catch (InterruptedException e) {
        		e.printStackTrace();
        	}
        	
        	//Разрешаем один шаг змейки
        	permission=0;
        }
    }
}
