import java.util.Random;

//*************************************************************************
//   변수에 아이템의 값들을 담아 계산하기 위한 클래스로
//   아이템의 값, 위치, 속도, 높이등의 값을 변수에 담고
//   연산 작업을 한다.
//*************************************************************************
class MyItem {

  int nItem;
  int nPosition;
  int nSpeed;
  int nY;
  
  public MyItem() {
    nItem=0;
    nPosition=0;
    nSpeed=0;
    nY=0;
  }
  
  /**
   * nItem ends at 1 to 7, nPosition at 0 to 3, and nSpeed at p+4 to p+7 pixels per paint, so level
   * 3 gives 7 to 10.
   */
  public void setItem(int p) {
    
    Random random = new Random();
    nItem=random.nextInt()%7;
    nPosition=random.nextInt()%4;
    nSpeed=random.nextInt()%4;
	// A remainder of a negative int is zero or negative, so flipping the sign gives 0 to 6.
	if(nItem<0) nItem=-nItem;
	if(nPosition<0) nPosition=-nPosition;
	if(nSpeed<0) nSpeed=-nSpeed;
    
    nSpeed+=p+4;
    nItem+=1;
    
  }

}
