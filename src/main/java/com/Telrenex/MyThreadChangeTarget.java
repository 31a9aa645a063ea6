package com.Telrenex;

public class MyThreadChangeTarget implements Runnable { 
	
	//*********************************************************************
	//Задержка между шагами изменения яркости, в мсек
	private int timeDelay=50; 
	
	//Уровень яркости
	private int brightness=1; 
	
	//Направление смены яркости. Если 1 - увеличивается, -1 - уменьшается
	private int direction = 1;
	
	//---------------------------------------------------------------------
	public int getDirection(){
		return this.direction;
	}
	
	//---------------------------------------------------------------------
	public int getBrightness(){
		return brightness;
	}
	
	//---------------------------------------------------------------------
	public int getTimeDelay(){
		return timeDelay;
	}

	//---------------------------------------------------------------------
	//Установка задержки между шагами изменения яркости
	public void setTimeDelay(int timeDelay){
		this.timeDelay=timeDelay;
	}
	
	//---------------------------------------------------------------------
	public void run() {
        //Бесконечный цикл изменения яркости
        while(true){
        	//*****************************************************************
        	//Ждем заданную задержку
        	try {Thread.sleep(timeDelay);} 
        	catch (InterruptedException e) {
        		// An interrupt only cuts the current wait short. The loop keeps going, so the
        		// thread never ends by itself.
        		e.printStackTrace();
        	}
        	
        	//******************************************************************
        	//Если 1 - то увеличиваем яркость, до порога
			if(direction==1) {
				// Both checks run in the same pass, so 15 is stepped straight back to 14. Between
				// steps brightness stays within 0..14, and 0 lasts one delay before climbing
				// again.
				brightness+=1;
	        	if(brightness>14) direction=-1;
			}
			
			//Если -1, то наоборот
			if(direction==-1) {
				brightness-=1;
				if(brightness<1) direction=1;
			}
        }
    }
}
