-- The bundled database science19042023enc.sqlite, made from this file by tools/ResourceBuild.java
-- (sqlite3). Question, option, explanation and page-title texts are Base64 of UTF-8, as the app
-- reads them; the comment above each row gives the plain text.
PRAGMA user_version = 1;
CREATE TABLE category (_id INTEGER PRIMARY KEY, catname TEXT, catdetail TEXT, catimg TEXT);
CREATE TABLE questions (_id INTEGER PRIMARY KEY, question TEXT, opta TEXT, optb TEXT, optc TEXT, optd TEXT,
    ans TEXT, catid INTEGER, explanation TEXT, yourans TEXT DEFAULT '0', dated TEXT DEFAULT '0', img TEXT DEFAULT '');
CREATE TABLE pages (_id INTEGER PRIMARY KEY, page_title TEXT, page_content TEXT, catid INTEGER, page_img TEXT,
    likedqu TEXT, status TEXT, dated TEXT, user TEXT, link TEXT);
CREATE TABLE voice (_id INTEGER PRIMARY KEY, status INTEGER);
CREATE TABLE alerts (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, message TEXT NOT NULL, link TEXT, type TEXT, dated TEXT, status TEXT);
-- One row a quiz: qz the quiz number, qsc its last score (101 until taken). QuizListActivity adds the rows.
CREATE TABLE quizscore (_id INTEGER PRIMARY KEY AUTOINCREMENT, qz INTEGER, qsc INTEGER DEFAULT 101);
INSERT INTO voice VALUES (1, 1);

INSERT INTO category VALUES (1, 'भौतिक विज्ञान', 'बल, ऊर्जा और गति', 'phy1');
INSERT INTO category VALUES (2, 'रसायन विज्ञान', 'तत्व, यौगिक और अभिक्रियाएँ', 'ch1');
INSERT INTO category VALUES (3, 'जीव विज्ञान', 'कोशिका, पौधे और जंतु', 'bio1');
-- प्रकाश की चाल सबसे अधिक किसमें होती है? | निर्वात / जल / काँच / हवा | प्रकाश निर्वात में सबसे तेज चलता है|
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (1, '4KSq4KWN4KSw4KSV4KS+4KS2IOCkleClgCDgpJrgpL7gpLIg4KS44KSs4KS44KWHIOCkheCkp+Ckv+CklSDgpJXgpL/gpLjgpK7gpYfgpIIg4KS54KWL4KSk4KWAIOCkueCliD8=', '4KSo4KS/4KSw4KWN4KS14KS+4KSk', '4KSc4KSy', '4KSV4KS+4KSB4KSa', '4KS54KS14KS+', 'a', 1, '4KSq4KWN4KSw4KSV4KS+4KS2IOCkqOCkv+CksOCljeCkteCkvuCkpCDgpK7gpYfgpIIg4KS44KSs4KS44KWHIOCkpOClh+CknCDgpJrgpLLgpKTgpL4g4KS54KWIfA==', '0');
-- बल का SI मात्रक क्या है? | जूल / न्यूटन / वाट / पास्कल | nothing
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (2, '4KSs4KSyIOCkleCkviBTSSDgpK7gpL7gpKTgpY3gpLDgpJUg4KSV4KWN4KSv4KS+IOCkueCliD8=', '4KSc4KWC4KSy', '4KSo4KWN4KSv4KWC4KSf4KSo', '4KS14KS+4KSf', '4KSq4KS+4KS44KWN4KSV4KSy', 'b', 1, 'bm90aGluZw==', '0');
-- ध्वनि किस माध्यम में नहीं चल सकती? | ठोस / द्रव / गैस / निर्वात | -
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (3, '4KSn4KWN4KS14KSo4KS/IOCkleCkv+CkuCDgpK7gpL7gpKfgpY3gpK/gpK4g4KSu4KWH4KSCIOCkqOCkueClgOCkgiDgpJrgpLIg4KS44KSV4KSk4KWAPw==', '4KSg4KWL4KS4', '4KSm4KWN4KSw4KS1', '4KSX4KWI4KS4', '4KSo4KS/4KSw4KWN4KS14KS+4KSk', 'd', 1, '', '0');
-- जल का रासायनिक सूत्र क्या है? | CO2 / H2O / NaCl / O2 | दो हाइड्रोजन और एक ऑक्सीजन परमाणु|
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (4, '4KSc4KSyIOCkleCkviDgpLDgpL7gpLjgpL7gpK/gpKjgpL/gpJUg4KS44KWC4KSk4KWN4KSwIOCkleCljeCkr+CkviDgpLngpYg/', 'Q08y', 'SDJP', 'TmFDbA==', 'TzI=', 'b', 2, '4KSm4KWLIOCkueCkvuCkh+CkoeCljeCksOCli+CknOCkqCDgpJTgpLAg4KSP4KSVIOCkkeCkleCljeCkuOClgOCknOCkqCDgpKrgpLDgpK7gpL7gpKPgpYF8', '0');
-- कोशिका का ऊर्जा घर किसे कहते हैं? | केन्द्रक / राइबोसोम / माइटोकॉन्ड्रिया / लाइसोसोम | माइटोकॉन्ड्रिया ATP बनाता है|
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (5, '4KSV4KWL4KS24KS/4KSV4KS+IOCkleCkviDgpIrgpLDgpY3gpJzgpL4g4KSY4KSwIOCkleCkv+CkuOClhyDgpJXgpLngpKTgpYcg4KS54KWI4KSCPw==', '4KSV4KWH4KSo4KWN4KSm4KWN4KSw4KSV', '4KSw4KS+4KSH4KSs4KWL4KS44KWL4KSu', '4KSu4KS+4KSH4KSf4KWL4KSV4KWJ4KSo4KWN4KSh4KWN4KSw4KS/4KSv4KS+', '4KSy4KS+4KSH4KS44KWL4KS44KWL4KSu', 'c', 3, '4KSu4KS+4KSH4KSf4KWL4KSV4KWJ4KSo4KWN4KSh4KWN4KSw4KS/4KSv4KS+IEFUUCDgpKzgpKjgpL7gpKTgpL4g4KS54KWIfA==', '0');
-- साधारण नमक का रासायनिक नाम क्या है? | सोडियम क्लोराइड / पोटैशियम क्लोराइड / कैल्शियम कार्बोनेट / सोडियम बाइकार्बोनेट | nothing
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (6, '4KS44KS+4KSn4KS+4KSw4KSjIOCkqOCkruCklSDgpJXgpL4g4KSw4KS+4KS44KS+4KSv4KSo4KS/4KSVIOCkqOCkvuCkriDgpJXgpY3gpK/gpL4g4KS54KWIPw==', '4KS44KWL4KSh4KS/4KSv4KSuIOCkleCljeCksuCli+CksOCkvuCkh+CkoQ==', '4KSq4KWL4KSf4KWI4KS24KS/4KSv4KSuIOCkleCljeCksuCli+CksOCkvuCkh+CkoQ==', '4KSV4KWI4KSy4KWN4KS24KS/4KSv4KSuIOCkleCkvuCksOCljeCkrOCli+CkqOClh+Cknw==', '4KS44KWL4KSh4KS/4KSv4KSuIOCkrOCkvuCkh+CkleCkvuCksOCljeCkrOCli+CkqOClh+Cknw==', 'a', 2, 'bm90aGluZw==', '0');
-- पौधे भोजन किस क्रिया से बनाते हैं? | श्वसन / वाष्पोत्सर्जन / प्रकाश संश्लेषण / परागण | -
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (7, '4KSq4KWM4KSn4KWHIOCkreCli+CknOCkqCDgpJXgpL/gpLgg4KSV4KWN4KSw4KS/4KSv4KS+IOCkuOClhyDgpKzgpKjgpL7gpKTgpYcg4KS54KWI4KSCPw==', '4KS24KWN4KS14KS44KSo', '4KS14KS+4KS34KWN4KSq4KWL4KSk4KWN4KS44KSw4KWN4KSc4KSo', '4KSq4KWN4KSw4KSV4KS+4KS2IOCkuOCkguCktuCljeCksuClh+Ckt+Ckow==', '4KSq4KSw4KS+4KSX4KSj', 'c', 3, '', '0');
-- ऊर्जा का SI मात्रक क्या है? | न्यूटन / जूल / केल्विन / एम्पियर | nothing
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (8, '4KSK4KSw4KWN4KSc4KS+IOCkleCkviBTSSDgpK7gpL7gpKTgpY3gpLDgpJUg4KSV4KWN4KSv4KS+IOCkueCliD8=', '4KSo4KWN4KSv4KWC4KSf4KSo', '4KSc4KWC4KSy', '4KSV4KWH4KSy4KWN4KS14KS/4KSo', '4KSP4KSu4KWN4KSq4KS/4KSv4KSw', 'b', 1, 'bm90aGluZw==', '0');
-- सबसे हल्की गैस कौन सी है? | हीलियम / ऑक्सीजन / नाइट्रोजन / हाइड्रोजन | हाइड्रोजन का परमाणु भार सबसे कम है|
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (9, '4KS44KSs4KS44KWHIOCkueCksuCljeCkleClgCDgpJfgpYjgpLgg4KSV4KWM4KSoIOCkuOClgCDgpLngpYg/', '4KS54KWA4KSy4KS/4KSv4KSu', '4KSR4KSV4KWN4KS44KWA4KSc4KSo', '4KSo4KS+4KSH4KSf4KWN4KSw4KWL4KSc4KSo', '4KS54KS+4KSH4KSh4KWN4KSw4KWL4KSc4KSo', 'd', 2, '4KS54KS+4KSH4KSh4KWN4KSw4KWL4KSc4KSoIOCkleCkviDgpKrgpLDgpK7gpL7gpKPgpYEg4KSt4KS+4KSwIOCkuOCkrOCkuOClhyDgpJXgpK4g4KS54KWIfA==', '0');
-- मानव शरीर की सबसे बड़ी ग्रंथि कौन सी है? | यकृत / अग्न्याशय / थायरॉइड / पीयूष | -
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (10, '4KSu4KS+4KSo4KS1IOCktuCksOClgOCksCDgpJXgpYAg4KS44KSs4KS44KWHIOCkrOCkoeCkvOClgCDgpJfgpY3gpLDgpILgpKXgpL8g4KSV4KWM4KSoIOCkuOClgCDgpLngpYg/', '4KSv4KSV4KWD4KSk', '4KSF4KSX4KWN4KSo4KWN4KSv4KS+4KS24KSv', '4KSl4KS+4KSv4KSw4KWJ4KSH4KSh', '4KSq4KWA4KSv4KWC4KS3', 'a', 3, '', '0');
-- विद्युत धारा का मात्रक क्या है? | वोल्ट / ओम / एम्पियर / वाट | nothing
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (11, '4KS14KS/4KSm4KWN4KSv4KWB4KSkIOCkp+CkvuCksOCkviDgpJXgpL4g4KSu4KS+4KSk4KWN4KSw4KSVIOCkleCljeCkr+CkviDgpLngpYg/', '4KS14KWL4KSy4KWN4KSf', '4KST4KSu', '4KSP4KSu4KWN4KSq4KS/4KSv4KSw', '4KS14KS+4KSf', 'c', 1, 'bm90aGluZw==', '0');
-- लोहे पर जंग लगना कैसी अभिक्रिया है? | अपचयन / ऑक्सीकरण / उदासीनीकरण / अपघटन | -
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (12, '4KSy4KWL4KS54KWHIOCkquCksCDgpJzgpILgpJcg4KSy4KSX4KSo4KS+IOCkleCliOCkuOClgCDgpIXgpK3gpL/gpJXgpY3gpLDgpL/gpK/gpL4g4KS54KWIPw==', '4KSF4KSq4KSa4KSv4KSo', '4KSR4KSV4KWN4KS44KWA4KSV4KSw4KSj', '4KSJ4KSm4KS+4KS44KWA4KSo4KWA4KSV4KSw4KSj', '4KSF4KSq4KSY4KSf4KSo', 'b', 2, '', '0');
-- रक्त का लाल रंग किसके कारण होता है? | हीमोग्लोबिन / प्लाज्मा / प्लेटलेट्स / श्वेत कणिकाएँ | हीमोग्लोबिन में लोहा होता है|
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (13, '4KSw4KSV4KWN4KSkIOCkleCkviDgpLLgpL7gpLIg4KSw4KSC4KSXIOCkleCkv+CkuOCkleClhyDgpJXgpL7gpLDgpKMg4KS54KWL4KSk4KS+IOCkueCliD8=', '4KS54KWA4KSu4KWL4KSX4KWN4KSy4KWL4KSs4KS/4KSo', '4KSq4KWN4KSy4KS+4KSc4KWN4KSu4KS+', '4KSq4KWN4KSy4KWH4KSf4KSy4KWH4KSf4KWN4KS4', '4KS24KWN4KS14KWH4KSkIOCkleCko+Ckv+CkleCkvuCkj+CkgQ==', 'a', 3, '4KS54KWA4KSu4KWL4KSX4KWN4KSy4KWL4KSs4KS/4KSoIOCkruClh+CkgiDgpLLgpYvgpLngpL4g4KS54KWL4KSk4KS+IOCkueCliHw=', '0');
-- गुरुत्वीय त्वरण g का मान लगभग कितना है? | 9.8 m/s² / 1.6 m/s² / 98 m/s² / 0.98 m/s² | -
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (14, '4KSX4KWB4KSw4KWB4KSk4KWN4KS14KWA4KSvIOCkpOCljeCkteCksOCkoyBnIOCkleCkviDgpK7gpL7gpKgg4KSy4KSX4KSt4KSXIOCkleCkv+CkpOCkqOCkviDgpLngpYg/', 'OS44IG0vc8Ky', 'MS42IG0vc8Ky', 'OTggbS9zwrI=', 'MC45OCBtL3PCsg==', 'a', 1, '', '0');
-- अम्ल नीले लिटमस को किस रंग में बदलता है? | हरा / पीला / लाल / काला | nothing
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (15, '4KSF4KSu4KWN4KSyIOCkqOClgOCksuClhyDgpLLgpL/gpJ/gpK7gpLgg4KSV4KWLIOCkleCkv+CkuCDgpLDgpILgpJcg4KSu4KWH4KSCIOCkrOCkpuCksuCkpOCkviDgpLngpYg/', '4KS54KSw4KS+', '4KSq4KWA4KSy4KS+', '4KSy4KS+4KSy', '4KSV4KS+4KSy4KS+', 'c', 2, 'bm90aGluZw==', '0');
-- डीएनए कहाँ पाया जाता है? | केन्द्रक में / कोशिका भित्ति में / रिक्तिका में / हरितलवक में नहीं | -
INSERT INTO questions (_id, question, opta, optb, optc, optd, ans, catid, explanation, yourans) VALUES
    (16, '4KSh4KWA4KSP4KSo4KSPIOCkleCkueCkvuCkgSDgpKrgpL7gpK/gpL4g4KSc4KS+4KSk4KS+IOCkueCliD8=', '4KSV4KWH4KSo4KWN4KSm4KWN4KSw4KSVIOCkruClh+Ckgg==', '4KSV4KWL4KS24KS/4KSV4KS+IOCkreCkv+CkpOCljeCkpOCkvyDgpK7gpYfgpII=', '4KSw4KS/4KSV4KWN4KSk4KS/4KSV4KS+IOCkruClh+Ckgg==', '4KS54KSw4KS/4KSk4KSy4KS14KSVIOCkruClh+CkgiDgpKjgpLngpYDgpII=', 'a', 3, '', '0');
-- न्यूटन के गति के नियम
INSERT INTO pages VALUES (1, '4KSo4KWN4KSv4KWC4KSf4KSoIOCkleClhyDgpJfgpKTgpL8g4KSV4KWHIOCkqOCkv+Ckr+Ckrg==', '<p>पहला नियम: जड़त्व का नियम।</p>', 1, 'science.png', '', '', '2023-04-01', 'admin', '');
-- ऊर्जा संरक्षण
INSERT INTO pages VALUES (2, '4KSK4KSw4KWN4KSc4KS+IOCkuOCkguCksOCkleCljeCkt+Ckow==', '<p>ऊर्जा न बनाई जा सकती है न नष्ट की जा सकती है।</p>', 1, '0', '', '', '2023-04-02', 'admin', '');
-- आवर्त सारणी
INSERT INTO pages VALUES (3, '4KSG4KS14KSw4KWN4KSkIOCkuOCkvuCksOCko+ClgA==', '<p>तत्वों को परमाणु क्रमांक के क्रम में रखा जाता है।</p>', 2, 'atom.png', '', '', '2023-04-03', 'admin', '');
-- अम्ल और क्षार
INSERT INTO pages VALUES (4, '4KSF4KSu4KWN4KSyIOCklOCksCDgpJXgpY3gpLfgpL7gpLA=', '<p>अम्ल का pH 7 से कम होता है।</p>', 2, '0', '', '', '2023-04-04', 'admin', '');
-- कोशिका की संरचना
INSERT INTO pages VALUES (5, '4KSV4KWL4KS24KS/4KSV4KS+IOCkleClgCDgpLjgpILgpLDgpJrgpKjgpL4=', '<p>कोशिका जीवन की मूल इकाई है।</p>', 3, 'bio1.png', '', '', '2023-04-05', 'admin', '');
-- प्रकाश संश्लेषण
INSERT INTO pages VALUES (6, '4KSq4KWN4KSw4KSV4KS+4KS2IOCkuOCkguCktuCljeCksuClh+Ckt+Ckow==', '<p>पौधे सूर्य के प्रकाश से भोजन बनाते हैं।</p>', 3, '0', '', '', '2023-04-06', 'admin', '');
